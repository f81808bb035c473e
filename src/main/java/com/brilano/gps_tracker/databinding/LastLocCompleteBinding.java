/*
 * Binds the last_loc_complete layout to typed view fields along the same path: inflate inflates
 * R.layout.last_loc_complete and passes the root to bind. bind finds each view by ID, throws on
 * the first absent required view, and builds the binding through the private constructor. Only
 * customInfoWindowOptions and linearLayout are optional and may be null; the remaining nine view
 * fields are non-null after binding. The root must be a LinearLayout.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

import org.osmdroid.views.MapView;

public final class LastLocCompleteBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field is a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMapLayers;

  /**
   * Looked up with no presence check, so null when the bound tree lacks
   * custom_info_window_options.
   */
  @Nullable
  public final RadioGroup customInfoWindowOptions;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageView imageRotate;

  @NonNull
  public final ImageView imageScreen;

  @NonNull
  public final ImageView imgConnection;

  @NonNull
  public final ImageButton imgbtShowMarker;

  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressBar;

  private LastLocCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMapLayers, @Nullable RadioGroup customInfoWindowOptions,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageButton imageButton3,
      @NonNull ImageView imageRotate, @NonNull ImageView imageScreen,
      @NonNull ImageView imgConnection, @NonNull ImageButton imgbtShowMarker,
      @Nullable LinearLayout linearLayout, @NonNull MapView mapview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnMapLayers = btnMapLayers;
    this.customInfoWindowOptions = customInfoWindowOptions;
    this.frameLayout = frameLayout;
    this.imageButton3 = imageButton3;
    this.imageRotate = imageRotate;
    this.imageScreen = imageScreen;
    this.imgConnection = imgConnection;
    this.imgbtShowMarker = imgbtShowMarker;
    this.linearLayout = linearLayout;
    this.mapview = mapview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastLocCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastLocCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false returns the layout root rather than parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.last_loc_complete, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in declaration order, so with imageButton3 and progress_bar both
   * missing, only imageButton3 appears in the error.
   */
  @NonNull
  public static LastLocCompleteBinding bind(@NonNull View rootView) {
    // Required views break out to the error below when absent; optional ones may stay null.
    int id;
    missingId: {
      // id always holds the last required ID tried, which is what the error reports after a break.
      id = R.id.btn_map_layers;
      ImageButton btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      RadioGroup customInfoWindowOptions = ViewBindings.findChildViewById(rootView,
          R.id.custom_info_window_options);

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.image_rotate;
      ImageView imageRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageRotate == null) {
        break missingId;
      }

      id = R.id.image_screen;
      ImageView imageScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageScreen == null) {
        break missingId;
      }

      id = R.id.img_connection;
      ImageView imgConnection = ViewBindings.findChildViewById(rootView, id);
      if (imgConnection == null) {
        break missingId;
      }

      id = R.id.imgbt_show_marker;
      ImageButton imgbtShowMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgbtShowMarker == null) {
        break missingId;
      }

      // Optional lookups use the ID directly and never change id, since a null result here is
      // allowed.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LastLocCompleteBinding((LinearLayout) rootView, btnMapLayers,
          customInfoWindowOptions, frameLayout, imageButton3, imageRotate, imageScreen,
          imgConnection, imgbtShowMarker, linearLayout, mapview, progressBar);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message; every exit
    // from the labeled block other than the return lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the marker_demo layout's views to typed fields so callers avoid repeated id lookups.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind.
 * bind looks up twelve child views by id and builds the immutable holder only when every one is
 * found. If any view is absent it throws and names the first missing id.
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

/** View binding for the marker_demo layout. */
public final class MarkerDemoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMapLayers;

  @NonNull
  public final RadioGroup customInfoWindowOptions;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageButton imageButtonFollow;

  @NonNull
  public final ImageView imageRotate;

  /**
   * Declared as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View imageScreen;

  @NonNull
  public final ImageView imgConnection;

  @NonNull
  public final ImageButton imgbtShowMarker;

  @NonNull
  public final ImageButton imgbtnHistory;

  @NonNull
  public final ImageButton imgbtnSetting;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MarkerDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMapLayers,
      @NonNull RadioGroup customInfoWindowOptions, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageButton imageButtonFollow, @NonNull ImageView imageRotate,
      @NonNull View imageScreen, @NonNull ImageView imgConnection,
      @NonNull ImageButton imgbtShowMarker, @NonNull ImageButton imgbtnHistory,
      @NonNull ImageButton imgbtnSetting, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnMapLayers = btnMapLayers;
    this.customInfoWindowOptions = customInfoWindowOptions;
    this.frameLayout = frameLayout;
    this.imageButtonFollow = imageButtonFollow;
    this.imageRotate = imageRotate;
    this.imageScreen = imageScreen;
    this.imgConnection = imgConnection;
    this.imgbtShowMarker = imgbtShowMarker;
    this.imgbtnHistory = imgbtnHistory;
    this.imgbtnSetting = imgbtnSetting;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root params are not resolved against any container.
   */
  @NonNull
  public static MarkerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // searches the right tree; attaching is done by hand below.
    View root = inflater.inflate(R.layout.marker_demo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException rather than returning a partial binding, so every public field
   * is non-null once built.
   */
  @NonNull
  public static MarkerDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching; a null result breaks out of this block
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.btn_map_layers;
      // findChildViewById searches the subtree under rootView, so the views may sit at any depth.
      ImageButton btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      id = R.id.custom_info_window_options;
      RadioGroup customInfoWindowOptions = ViewBindings.findChildViewById(rootView, id);
      if (customInfoWindowOptions == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton_follow;
      ImageButton imageButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFollow == null) {
        break missingId;
      }

      id = R.id.image_rotate;
      ImageView imageRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageRotate == null) {
        break missingId;
      }

      id = R.id.image_screen;
      View imageScreen = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imgbtn_history;
      ImageButton imgbtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnHistory == null) {
        break missingId;
      }

      id = R.id.imgbtn_setting;
      ImageButton imgbtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSetting == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView's own class is not a LinearLayout, even
      // when all children were found.
      return new MarkerDemoBinding((LinearLayout) rootView, btnMapLayers, customInfoWindowOptions,
          frameLayout, imageButtonFollow, imageRotate, imageScreen, imgConnection, imgbtShowMarker,
          imgbtnHistory, imgbtnSetting, linearLayout, progressBar);
    }
    // For example, if img_connection is absent, the first six lookups succeed and the seventh
    // breaks out with id equal to R.id.img_connection. The message then carries that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

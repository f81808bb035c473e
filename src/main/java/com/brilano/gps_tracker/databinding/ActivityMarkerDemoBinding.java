/*
 * Exposes typed references to the views of the activity_marker_demo layout under a LinearLayout
 * root, including an osmdroid MapView, a ProgressBar and several image buttons. Both inflate
 * overloads end in bind, which walks the required ids in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. customInfoWindowOptions and linearLayout
 * are optional: their lookups are not checked, so they are null when absent. Every other field is
 * non-null after a successful bind.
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

public final class ActivityMarkerDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMapLayers;

  /**
   * This field is null when the root has no custom_info_window_options child, so callers must
   * check it before use.
   */
  @Nullable
  public final RadioGroup customInfoWindowOptions;

  /**
   * The field is declared as ConstraintLayout, and the generic lookup in bind is cast to this
   * declared type. A view of another class under this id therefore fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageButton imageButtonFollow;

  @NonNull
  public final ImageView imageRotate;

  /**
   * Because it is declared as a plain View, any view type under image_screen is accepted.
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

  /**
   * This view is found among the root's children, not the root itself, and is null when absent.
   */
  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMarkerDemoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMapLayers, @Nullable RadioGroup customInfoWindowOptions,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageButton imageButtonFollow,
      @NonNull ImageView imageRotate, @NonNull View imageScreen, @NonNull ImageView imgConnection,
      @NonNull ImageButton imgbtShowMarker, @NonNull ImageButton imgbtnHistory,
      @NonNull ImageButton imgbtnSetting, @Nullable LinearLayout linearLayout,
      @NonNull MapView mapview, @NonNull ProgressBar progressBar) {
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
    this.mapview = mapview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always gets the inflated
    // root. If attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_marker_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkerDemoBinding bind(@NonNull View rootView) {
    int id;
    // When a required lookup fails, the break leaves id set to that view's id. The optional
    // lookups never touch id, so they cannot mislabel the error.
    missingId: {
      id = R.id.btn_map_layers;
      ImageButton btnMapLayers = ViewBindings.findChildViewById(rootView, R.id.btn_map_layers);
      if (btnMapLayers == null) {
        break missingId;
      }

      // This lookup is unchecked, so a missing custom_info_window_options just gives null.
      RadioGroup customInfoWindowOptions = ViewBindings.findChildViewById(rootView,
          R.id.custom_info_window_options);

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton_follow;
      ImageButton imageButtonFollow = ViewBindings.findChildViewById(rootView,
          R.id.imageButton_follow);
      if (imageButtonFollow == null) {
        break missingId;
      }

      id = R.id.image_rotate;
      ImageView imageRotate = ViewBindings.findChildViewById(rootView, R.id.image_rotate);
      if (imageRotate == null) {
        break missingId;
      }

      id = R.id.image_screen;
      // The id variable is passed rather than the constant; both hold R.id.image_screen at this
      // point.
      View imageScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageScreen == null) {
        break missingId;
      }

      id = R.id.img_connection;
      ImageView imgConnection = ViewBindings.findChildViewById(rootView, R.id.img_connection);
      if (imgConnection == null) {
        break missingId;
      }

      id = R.id.imgbt_show_marker;
      ImageButton imgbtShowMarker = ViewBindings.findChildViewById(rootView,
          R.id.imgbt_show_marker);
      if (imgbtShowMarker == null) {
        break missingId;
      }

      id = R.id.imgbtn_history;
      ImageButton imgbtnHistory = ViewBindings.findChildViewById(rootView, R.id.imgbtn_history);
      if (imgbtnHistory == null) {
        break missingId;
      }

      id = R.id.imgbtn_setting;
      ImageButton imgbtnSetting = ViewBindings.findChildViewById(rootView, R.id.imgbtn_setting);
      if (imgbtnSetting == null) {
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // This line is reached only when every required lookup succeeded, and the cast needs the
      // root to be a LinearLayout.
      return new ActivityMarkerDemoBinding((LinearLayout) rootView, btnMapLayers,
          customInfoWindowOptions, frameLayout, imageButtonFollow, imageRotate, imageScreen,
          imgConnection, imgbtShowMarker, imgbtnHistory, imgbtnSetting, linearLayout, mapview,
          progressBar);
    }
    // The numeric id is turned into a readable name for the exception message; for example, a
    // missing map view gives a name ending in id/mapview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

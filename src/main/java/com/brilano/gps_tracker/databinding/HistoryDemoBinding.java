/*
 * Binds the history_demo layout to typed view fields. The one-argument inflate delegates to the
 * three-argument inflate, which inflates R.layout.history_demo and hands the resulting root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind looks up each view by
 * ID below that root. It throws if any @NonNull view is absent, and otherwise passes every result
 * to the private constructor. The fields are final and assigned only there, so a binding reflects
 * the views found at bind time, and the root must be a LinearLayout for the final cast to succeed.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;
import com.github.mikephil.charting.charts.LineChart;

import org.osmdroid.views.MapView;

public final class HistoryDemoBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMapLayers;

  @Nullable
  public final RadioGroup customInfoWindowOptions;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageRotate;

  @NonNull
  public final ImageView imageScreen;

  /**
   * imageView through imageView8 and the numbered textView fields below are all optional and may
   * be null independently of one another.
   */
  @Nullable
  public final ImageView imageView;

  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView imageView3;

  @Nullable
  public final ImageView imageView4;

  @Nullable
  public final ImageView imageView5;

  @Nullable
  public final ImageView imageView6;

  @Nullable
  public final ImageView imageView7;

  @Nullable
  public final ImageView imageView8;

  @NonNull
  public final ImageButton imgbtnFollowing;

  @NonNull
  public final ImageButton imgbtnIconChart;

  @NonNull
  public final ImageButton imgbtnStartStop;

  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final LineChart speedChart;

  @NonNull
  public final TextView textSpeed;

  @Nullable
  public final TextView textView100;

  @Nullable
  public final TextView textView101;

  @Nullable
  public final TextView textView102;

  @Nullable
  public final TextView textView103;

  @Nullable
  public final TextView textView104;

  @Nullable
  public final TextView textView17;

  @Nullable
  public final TextView textView18;

  @Nullable
  public final TextView textView99;

  private HistoryDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMapLayers,
      @Nullable RadioGroup customInfoWindowOptions, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageRotate,
      @NonNull ImageView imageScreen, @Nullable ImageView imageView, @Nullable ImageView imageView2,
      @Nullable ImageView imageView3, @Nullable ImageView imageView4, @Nullable ImageView imageView5,
      @Nullable ImageView imageView6, @Nullable ImageView imageView7, @Nullable ImageView imageView8,
      @NonNull ImageButton imgbtnFollowing, @NonNull ImageButton imgbtnIconChart,
      @NonNull ImageButton imgbtnStartStop, @Nullable LinearLayout linearLayout,
      @NonNull MapView mapview, @NonNull SeekBar seekBar, @NonNull SeekBar seekBarSpeed,
      @NonNull LineChart speedChart, @NonNull TextView textSpeed, @Nullable TextView textView100,
      @Nullable TextView textView101, @Nullable TextView textView102, @Nullable TextView textView103,
      @Nullable TextView textView104, @Nullable TextView textView17, @Nullable TextView textView18,
      @Nullable TextView textView99) {
    this.rootView = rootView;
    this.btnMapLayers = btnMapLayers;
    this.customInfoWindowOptions = customInfoWindowOptions;
    this.frameLayout = frameLayout;
    this.imageButtonBack = imageButtonBack;
    this.imageRotate = imageRotate;
    this.imageScreen = imageScreen;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imgbtnFollowing = imgbtnFollowing;
    this.imgbtnIconChart = imgbtnIconChart;
    this.imgbtnStartStop = imgbtnStartStop;
    this.linearLayout = linearLayout;
    this.mapview = mapview;
    this.seekBar = seekBar;
    this.seekBarSpeed = seekBarSpeed;
    this.speedChart = speedChart;
    this.textSpeed = textSpeed;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView99 = textView99;
  }

  /**
   * Returns the view that was passed to bind; all other fields were found among its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static HistoryDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root instead of
    // parent, while parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.history_demo, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; since
    // the view is added before bind runs, a bind failure afterwards leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing required view; for example, if both
   * btn_map_layers and mapview were absent, the error would name only btn_map_layers.
   */
  @NonNull
  public static HistoryDemoBinding bind(@NonNull View rootView) {
    // Required views break out to the error below when absent; optional ones may stay null.
    int id;
    // The return at the end of this labeled block is the only exit that does not throw; every
    // break lands on the shared error code after it.
    missingId: {
      // id is reassigned right before each required lookup, so after a break it holds the ID of
      // the view that was not found.
      id = R.id.btn_map_layers;
      ImageButton btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      // Optional lookups pass the ID inline and leave id untouched, because they never break out.
      RadioGroup customInfoWindowOptions = ViewBindings.findChildViewById(rootView,
          R.id.custom_info_window_options);

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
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

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);

      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);

      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);

      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.imageView6);

      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);

      ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.imageView8);

      id = R.id.imgbtn_following;
      ImageButton imgbtnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnFollowing == null) {
        break missingId;
      }

      id = R.id.imgbtn_icon_chart;
      ImageButton imgbtnIconChart = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnIconChart == null) {
        break missingId;
      }

      id = R.id.imgbtn_start_stop;
      ImageButton imgbtnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnStartStop == null) {
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar_speed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.speed_chart;
      LineChart speedChart = ViewBindings.findChildViewById(rootView, id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      TextView textView100 = ViewBindings.findChildViewById(rootView, R.id.textView100);

      TextView textView101 = ViewBindings.findChildViewById(rootView, R.id.textView101);

      TextView textView102 = ViewBindings.findChildViewById(rootView, R.id.textView102);

      TextView textView103 = ViewBindings.findChildViewById(rootView, R.id.textView103);

      TextView textView104 = ViewBindings.findChildViewById(rootView, R.id.textView104);

      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);

      TextView textView18 = ViewBindings.findChildViewById(rootView, R.id.textView18);

      TextView textView99 = ViewBindings.findChildViewById(rootView, R.id.textView99);

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new HistoryDemoBinding((LinearLayout) rootView, btnMapLayers, customInfoWindowOptions,
          frameLayout, imageButtonBack, imageRotate, imageScreen, imageView, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imgbtnFollowing,
          imgbtnIconChart, imgbtnStartStop, linearLayout, mapview, seekBar, seekBarSpeed,
          speedChart, textSpeed, textView100, textView101, textView102, textView103, textView104,
          textView17, textView18, textView99);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing required view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

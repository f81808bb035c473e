/*
 * Holds typed references to the views of the config_show layout so callers can reach them without
 * their own lookups. Either inflate overload creates the layout and passes its root to bind, or a
 * caller hands an already inflated root straight to bind. bind finds each required child by ID,
 * stops at the first absent one and throws, and otherwise passes all of them to the private
 * constructor. The resulting object only stores references and adds no behaviour of its own.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

/**
 * Each public view field is final and assigned once in the constructor, and bind calls the
 * constructor only after every lookup succeeded, so none of them is null on a returned instance.
 */
public final class ConfigShowBinding implements ViewBinding {
  /**
   * The layout's top view, which bind gets by casting the view it was given, so it is the same
   * object the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackMsg;

  @NonNull
  public final TextView buzzerStatus;

  @NonNull
  public final TextView labAngle;

  @NonNull
  public final TextView labAntenGps;

  @NonNull
  public final TextView labCountMahvare;

  @NonNull
  public final TextView labDistance;

  @NonNull
  public final TextView labGpsTime;

  @NonNull
  public final TextView labHDOP;

  @NonNull
  public final TextView labHeading;

  @NonNull
  public final TextView labHeight;

  @NonNull
  public final TextView labServerDate;

  @NonNull
  public final TextView labServerTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textBackDoorStatus;

  @NonNull
  public final TextView textEngineStatus;

  @NonNull
  public final TextView textFwMostUpdate;

  @NonNull
  public final TextView textGpsFastSendTime;

  @NonNull
  public final TextView textGpsSamplingTime;

  @NonNull
  public final TextView textGyroAccident;

  @NonNull
  public final TextView textGyroShake;

  @NonNull
  public final TextView textLockStatus;

  @NonNull
  public final TextView textNewSetting;

  /**
   * Private so that bind is the only way in, which keeps the non-null guarantee on every field;
   * the parameters follow the same order as the lookups in bind.
   */
  private ConfigShowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackMsg,
      @NonNull TextView buzzerStatus, @NonNull TextView labAngle, @NonNull TextView labAntenGps,
      @NonNull TextView labCountMahvare, @NonNull TextView labDistance, @NonNull TextView labGpsTime,
      @NonNull TextView labHDOP, @NonNull TextView labHeading, @NonNull TextView labHeight,
      @NonNull TextView labServerDate, @NonNull TextView labServerTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull TableLayout tableLayout,
      @NonNull TextView textBackDoorStatus, @NonNull TextView textEngineStatus,
      @NonNull TextView textFwMostUpdate, @NonNull TextView textGpsFastSendTime,
      @NonNull TextView textGpsSamplingTime, @NonNull TextView textGyroAccident,
      @NonNull TextView textGyroShake, @NonNull TextView textLockStatus,
      @NonNull TextView textNewSetting) {
    this.rootView = rootView;
    this.btnBackMsg = btnBackMsg;
    this.buzzerStatus = buzzerStatus;
    this.labAngle = labAngle;
    this.labAntenGps = labAntenGps;
    this.labCountMahvare = labCountMahvare;
    this.labDistance = labDistance;
    this.labGpsTime = labGpsTime;
    this.labHDOP = labHDOP;
    this.labHeading = labHeading;
    this.labHeight = labHeight;
    this.labServerDate = labServerDate;
    this.labServerTime = labServerTime;
    this.nestedScrollView = nestedScrollView;
    this.tableLayout = tableLayout;
    this.textBackDoorStatus = textBackDoorStatus;
    this.textEngineStatus = textEngineStatus;
    this.textFwMostUpdate = textFwMostUpdate;
    this.textGpsFastSendTime = textGpsFastSendTime;
    this.textGpsSamplingTime = textGpsSamplingTime;
    this.textGyroAccident = textGyroAccident;
    this.textGyroShake = textGyroShake;
    this.textLockStatus = textLockStatus;
    this.textNewSetting = textNewSetting;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from one and is attached nowhere, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ConfigShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachment, and parent is given only so LayoutInflater can build
    // layout params for the root; attaching separately below keeps root, rather than parent, as
    // the view that bind receives.
    View root = inflater.inflate(R.layout.config_show, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is itself a ConstraintLayout and that has every required ID below it;
   * otherwise the cast in the final return, or the error path, throws.
   */
  @NonNull
  public static ConfigShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code below with a
    // single break.
    missingId: {
      // id is written before each search so that, on a break, it still holds the ID that was not
      // found; with btn_back_msg present but buzzer_status absent, the second check breaks with id
      // equal to R.id.buzzer_status.
      id = R.id.btn_back_msg;
      Button btnBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMsg == null) {
        break missingId;
      }

      id = R.id.buzzer_status;
      TextView buzzerStatus = ViewBindings.findChildViewById(rootView, id);
      if (buzzerStatus == null) {
        break missingId;
      }

      id = R.id.lab_angle;
      TextView labAngle = ViewBindings.findChildViewById(rootView, id);
      if (labAngle == null) {
        break missingId;
      }

      id = R.id.lab_anten_gps;
      TextView labAntenGps = ViewBindings.findChildViewById(rootView, id);
      if (labAntenGps == null) {
        break missingId;
      }

      id = R.id.lab_count_mahvare;
      TextView labCountMahvare = ViewBindings.findChildViewById(rootView, id);
      if (labCountMahvare == null) {
        break missingId;
      }

      id = R.id.lab_distance;
      TextView labDistance = ViewBindings.findChildViewById(rootView, id);
      if (labDistance == null) {
        break missingId;
      }

      id = R.id.lab_gps_time;
      TextView labGpsTime = ViewBindings.findChildViewById(rootView, id);
      if (labGpsTime == null) {
        break missingId;
      }

      id = R.id.lab_HDOP;
      TextView labHDOP = ViewBindings.findChildViewById(rootView, id);
      if (labHDOP == null) {
        break missingId;
      }

      id = R.id.lab_heading;
      TextView labHeading = ViewBindings.findChildViewById(rootView, id);
      if (labHeading == null) {
        break missingId;
      }

      id = R.id.lab_height;
      TextView labHeight = ViewBindings.findChildViewById(rootView, id);
      if (labHeight == null) {
        break missingId;
      }

      id = R.id.lab_server_date;
      TextView labServerDate = ViewBindings.findChildViewById(rootView, id);
      if (labServerDate == null) {
        break missingId;
      }

      id = R.id.lab_server_time;
      TextView labServerTime = ViewBindings.findChildViewById(rootView, id);
      if (labServerTime == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, not rootView itself, so containers and the
      // views nested inside them are found the same way.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.text_back_door_status;
      TextView textBackDoorStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBackDoorStatus == null) {
        break missingId;
      }

      id = R.id.text_engine_status;
      TextView textEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEngineStatus == null) {
        break missingId;
      }

      id = R.id.text_fw_most_update;
      TextView textFwMostUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textFwMostUpdate == null) {
        break missingId;
      }

      id = R.id.text_gps_fast_send_time;
      TextView textGpsFastSendTime = ViewBindings.findChildViewById(rootView, id);
      if (textGpsFastSendTime == null) {
        break missingId;
      }

      id = R.id.text_gps_sampling_time;
      TextView textGpsSamplingTime = ViewBindings.findChildViewById(rootView, id);
      if (textGpsSamplingTime == null) {
        break missingId;
      }

      id = R.id.text_gyro_accident;
      TextView textGyroAccident = ViewBindings.findChildViewById(rootView, id);
      if (textGyroAccident == null) {
        break missingId;
      }

      id = R.id.text_gyro_shake;
      TextView textGyroShake = ViewBindings.findChildViewById(rootView, id);
      if (textGyroShake == null) {
        break missingId;
      }

      id = R.id.text_lock_status;
      TextView textLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLockStatus == null) {
        break missingId;
      }

      id = R.id.text_new_setting;
      TextView textNewSetting = ViewBindings.findChildViewById(rootView, id);
      if (textNewSetting == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new ConfigShowBinding((ConstraintLayout) rootView, btnBackMsg, buzzerStatus, labAngle,
          labAntenGps, labCountMahvare, labDistance, labGpsTime, labHDOP, labHeading, labHeight,
          labServerDate, labServerTime, nestedScrollView, tableLayout, textBackDoorStatus,
          textEngineStatus, textFwMostUpdate, textGpsFastSendTime, textGpsSamplingTime,
          textGyroAccident, textGyroShake, textLockStatus, textNewSetting);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if the first lookup
    // failed this gives "com.brilano.gps_tracker:id/btn_back_msg".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups stop at the first break; a layout
    // lacking both lab_angle and lab_height reports lab_angle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

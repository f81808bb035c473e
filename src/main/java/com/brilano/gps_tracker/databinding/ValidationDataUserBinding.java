/*
 * Holds direct references to the views of the validation_data_user layout: two buttons, a scroll
 * view, a table, and the label and text views that display user, device and GPS values. Callers
 * either inflate the layout through one of the inflate overloads, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up all 26 views by ID in a fixed
 * order and requires each one. The first that is absent stops the lookups and turns into an
 * exception naming its ID; otherwise the binding is built once and never changes.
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

public final class ValidationDataUserBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogToMap;

  @NonNull
  public final Button btnLogout;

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
  public final TextView labGro;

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

  /**
   * Found by ID like the other views, so the fields do not depend on how the layout nests them
   * beneath the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textAccountMoney;

  @NonNull
  public final TextView textCar;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFamily;

  @NonNull
  public final TextView textModel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhon;

  @NonNull
  public final TextView textPhonnumberDevice;

  @NonNull
  public final TextView textRegisterDate;

  @NonNull
  public final TextView textSeryal;

  @NonNull
  public final TextView textUsername;

  /**
   * Private so an instance can only come from bind after every lookup has succeeded; the argument
   * order must match the call at the end of bind exactly, since many neighbouring parameters share
   * the type TextView.
   */
  private ValidationDataUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogToMap, @NonNull Button btnLogout, @NonNull TextView labAngle,
      @NonNull TextView labAntenGps, @NonNull TextView labCountMahvare,
      @NonNull TextView labDistance, @NonNull TextView labGpsTime, @NonNull TextView labGro,
      @NonNull TextView labHDOP, @NonNull TextView labHeading, @NonNull TextView labHeight,
      @NonNull TextView labServerDate, @NonNull TextView labServerTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull TableLayout tableLayout,
      @NonNull TextView textAccountMoney, @NonNull TextView textCar, @NonNull TextView textEmail,
      @NonNull TextView textFamily, @NonNull TextView textModel, @NonNull TextView textName,
      @NonNull TextView textPhon, @NonNull TextView textPhonnumberDevice,
      @NonNull TextView textRegisterDate, @NonNull TextView textSeryal,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.btnLogToMap = btnLogToMap;
    this.btnLogout = btnLogout;
    this.labAngle = labAngle;
    this.labAntenGps = labAntenGps;
    this.labCountMahvare = labCountMahvare;
    this.labDistance = labDistance;
    this.labGpsTime = labGpsTime;
    this.labGro = labGro;
    this.labHDOP = labHDOP;
    this.labHeading = labHeading;
    this.labHeight = labHeight;
    this.labServerDate = labServerDate;
    this.labServerTime = labServerTime;
    this.nestedScrollView = nestedScrollView;
    this.tableLayout = tableLayout;
    this.textAccountMoney = textAccountMoney;
    this.textCar = textCar;
    this.textEmail = textEmail;
    this.textFamily = textFamily;
    this.textModel = textModel;
    this.textName = textName;
    this.textPhon = textPhon;
    this.textPhonnumberDevice = textPhonnumberDevice;
    this.textRegisterDate = textRegisterDate;
    this.textSeryal = textSeryal;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, for example to hand to setContentView or to
    // return from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static ValidationDataUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationDataUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.validation_data_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order of the fields; for example, if text_email were absent, the
   * lookups from btn_log_to_map through text_car pass, id is set to R.id.text_email, the lookup
   * returns null, and the break skips the eight lookups after it, so the message names text_email
   * even if later views are missing too.
   */
  @NonNull
  public static ValidationDataUserBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_log_to_map;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when the ID is not found there.
      Button btnLogToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnLogToMap == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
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

      id = R.id.lab_gro;
      TextView labGro = ViewBindings.findChildViewById(rootView, id);
      if (labGro == null) {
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

      id = R.id.text_account_money;
      TextView textAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (textAccountMoney == null) {
        break missingId;
      }

      id = R.id.text_car;
      TextView textCar = ViewBindings.findChildViewById(rootView, id);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_family;
      TextView textFamily = ViewBindings.findChildViewById(rootView, id);
      if (textFamily == null) {
        break missingId;
      }

      id = R.id.text_model;
      TextView textModel = ViewBindings.findChildViewById(rootView, id);
      if (textModel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phon;
      TextView textPhon = ViewBindings.findChildViewById(rootView, id);
      if (textPhon == null) {
        break missingId;
      }

      id = R.id.text_phonnumber_device;
      TextView textPhonnumberDevice = ViewBindings.findChildViewById(rootView, id);
      if (textPhonnumberDevice == null) {
        break missingId;
      }

      id = R.id.text_register_date;
      TextView textRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterDate == null) {
        break missingId;
      }

      id = R.id.text_seryal;
      TextView textSeryal = ViewBindings.findChildViewById(rootView, id);
      if (textSeryal == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the cast still throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ValidationDataUserBinding((ConstraintLayout) rootView, btnLogToMap, btnLogout,
          labAngle, labAntenGps, labCountMahvare, labDistance, labGpsTime, labGro, labHDOP,
          labHeading, labHeight, labServerDate, labServerTime, nestedScrollView, tableLayout,
          textAccountMoney, textCar, textEmail, textFamily, textModel, textName, textPhon,
          textPhonnumberDevice, textRegisterDate, textSeryal, textUsername);
    }
    // getResourceName gives the full package:type/entry form for the message, for example
    // com.brilano.gps_tracker:id/text_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it, and it
    // means the inflated layout lacks a view this class needs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the setting layout. inflate loads the layout and passes its
 * root to bind, which looks up each required child by id and hands the results to the private
 * constructor, which stores them in public final fields. The binding holds nothing but these
 * references, so it stays tied to the one view tree it was built from, and inflating again yields
 * a new tree and a new binding. If any id is absent, bind throws instead of returning a partly
 * filled binding, so callers can use the fields without null checks.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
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
 * Instances exist only through the static inflate and bind factories, since the constructor is
 * private; getRoot returns the top view, which the caller attaches or shows.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot so the ViewBinding
   * interface can hand it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor; bind only builds a binding
   * when every lookup succeeded, which is what the NonNull marks rely on.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView labPhon;

  @NonNull
  public final TextView labServerDate;

  @NonNull
  public final TextView labTextAccountMoney;

  @NonNull
  public final TextView labTextCar;

  @NonNull
  public final TextView labTextEmail;

  @NonNull
  public final TextView labTextFamily;

  @NonNull
  public final TextView labTextModel;

  @NonNull
  public final TextView labTextPhonnumberDevice;

  @NonNull
  public final TextView labTextRegisterDate;

  @NonNull
  public final TextView labTextSeryal;

  @NonNull
  public final TextView labTextUsername;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Switch switch1;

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
   * Only stores references; all lookups and checks happen in bind, so the parameter order here
   * must match the argument order of the call at the end of bind.
   */
  private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEdit,
      @NonNull Button button3, @NonNull Button button4, @NonNull TextView labPhon,
      @NonNull TextView labServerDate, @NonNull TextView labTextAccountMoney,
      @NonNull TextView labTextCar, @NonNull TextView labTextEmail, @NonNull TextView labTextFamily,
      @NonNull TextView labTextModel, @NonNull TextView labTextPhonnumberDevice,
      @NonNull TextView labTextRegisterDate, @NonNull TextView labTextSeryal,
      @NonNull TextView labTextUsername, @NonNull NestedScrollView nestedScrollView,
      @NonNull Switch switch1, @NonNull TableLayout tableLayout,
      @NonNull TextView textAccountMoney, @NonNull TextView textCar, @NonNull TextView textEmail,
      @NonNull TextView textFamily, @NonNull TextView textModel, @NonNull TextView textName,
      @NonNull TextView textPhon, @NonNull TextView textPhonnumberDevice,
      @NonNull TextView textRegisterDate, @NonNull TextView textSeryal,
      @NonNull TextView textUsername) {
    // The fields point at the views inside the tree, so setting text or listeners through them
    // changes that tree itself.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.button3 = button3;
    this.button4 = button4;
    this.labPhon = labPhon;
    this.labServerDate = labServerDate;
    this.labTextAccountMoney = labTextAccountMoney;
    this.labTextCar = labTextCar;
    this.labTextEmail = labTextEmail;
    this.labTextFamily = labTextFamily;
    this.labTextModel = labTextModel;
    this.labTextPhonnumberDevice = labTextPhonnumberDevice;
    this.labTextRegisterDate = labTextRegisterDate;
    this.labTextSeryal = labTextSeryal;
    this.labTextUsername = labTextUsername;
    this.nestedScrollView = nestedScrollView;
    this.switch1 = switch1;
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
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from the root's layout_ attributes, and
   * nothing is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because an attached inflate returns the parent instead
    // of the new view, and bind needs the layout's own root; parent is still passed so the layout
    // params fit it.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, such as one inflated elsewhere, as long as its root
   * is a ConstraintLayout; otherwise the cast at the end throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One labeled block lets any failed lookup jump past the return to the error path with a
    // single break, and id always holds the id tried last, which is the one that failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // first in this sequence, for example btn_edit before button3.
      id = R.id.btn_edit;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none matches; its generic result is cast to Button on assignment, so a view of another
      // type under this id fails with ClassCastException.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.lab_phon;
      TextView labPhon = ViewBindings.findChildViewById(rootView, id);
      if (labPhon == null) {
        break missingId;
      }

      id = R.id.lab_server_date;
      TextView labServerDate = ViewBindings.findChildViewById(rootView, id);
      if (labServerDate == null) {
        break missingId;
      }

      id = R.id.lab_text_account_money;
      TextView labTextAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (labTextAccountMoney == null) {
        break missingId;
      }

      id = R.id.lab_text_car;
      TextView labTextCar = ViewBindings.findChildViewById(rootView, id);
      if (labTextCar == null) {
        break missingId;
      }

      id = R.id.lab_text_email;
      TextView labTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (labTextEmail == null) {
        break missingId;
      }

      id = R.id.lab_text_family;
      TextView labTextFamily = ViewBindings.findChildViewById(rootView, id);
      if (labTextFamily == null) {
        break missingId;
      }

      id = R.id.lab_text_model;
      TextView labTextModel = ViewBindings.findChildViewById(rootView, id);
      if (labTextModel == null) {
        break missingId;
      }

      id = R.id.lab_text_phonnumber_device;
      TextView labTextPhonnumberDevice = ViewBindings.findChildViewById(rootView, id);
      if (labTextPhonnumberDevice == null) {
        break missingId;
      }

      id = R.id.lab_text_register_date;
      TextView labTextRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (labTextRegisterDate == null) {
        break missingId;
      }

      id = R.id.lab_text_seryal;
      TextView labTextSeryal = ViewBindings.findChildViewById(rootView, id);
      if (labTextSeryal == null) {
        break missingId;
      }

      id = R.id.lab_text_username;
      TextView labTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (labTextUsername == null) {
        break missingId;
      }

      // Container views get the same check as leaf views: id is reassigned first, so a failed
      // search here reports nestedScrollView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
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

      // Reached only when every lookup returned non-null; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new SettingBinding((ConstraintLayout) rootView, btnEdit, button3, button4, labPhon,
          labServerDate, labTextAccountMoney, labTextCar, labTextEmail, labTextFamily, labTextModel,
          labTextPhonnumberDevice, labTextRegisterDate, labTextSeryal, labTextUsername,
          nestedScrollView, switch1, tableLayout, textAccountMoney, textCar, textEmail, textFamily,
          textModel, textName, textPhon, textPhonnumberDevice, textRegisterDate, textSeryal,
          textUsername);
    }
    // Turns the numeric id into its resource name, such as com.brilano.gps_tracker:id/btn_edit
    // for R.id.btn_edit, so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message carries the resource
    // name found above, so the exception points at the layout id rather than at a later null
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

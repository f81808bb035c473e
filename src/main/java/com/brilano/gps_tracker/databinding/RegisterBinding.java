/*
 * Holds typed references to the register form's views: two buttons, eleven EditTexts and eleven
 * TextViews, all required. inflate builds the tree from R.layout.register and delegates to bind.
 * bind looks up the 24 ids under the root in a fixed order and builds the holder only if each one
 * is found. The first missing id, in that order, stops the lookups and is reported in a
 * NullPointerException. A view of the wrong widget type at an id fails the typed assignment with
 * ClassCastException instead.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

public final class RegisterBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a holder always points at the
   * views of the one tree it was bound to.
   */
  @NonNull
  public final Button btnBackMsg;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editTextCarname;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFamily;

  @NonNull
  public final EditText editTextImei;

  @NonNull
  public final EditText editTextModel;

  @NonNull
  public final EditText editTextMyPass;

  @NonNull
  public final EditText editTextMyPass2;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextSimcardNumber;

  /**
   * Field names follow the layout ids, so this is editText_superviser_number while the matching
   * label below is textView_supervisore_number. Use each spelling as it stands.
   */
  @NonNull
  public final EditText editTextSuperviserNumber;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final TextView textViewCarname;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewFamily;

  @NonNull
  public final TextView textViewImei;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewMyPass;

  @NonNull
  public final TextView textViewMyPass2;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSimcardNumber;

  @NonNull
  public final TextView textViewSupervisoreNumber;

  @NonNull
  public final TextView textViewUserName;

  /**
   * The constructor is private, and its only caller is bind, after every argument was found
   * non-null. As a result, no field of an instance is ever null.
   */
  private RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackMsg,
      @NonNull Button btnRegister, @NonNull EditText editTextCarname,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFamily,
      @NonNull EditText editTextImei, @NonNull EditText editTextModel,
      @NonNull EditText editTextMyPass, @NonNull EditText editTextMyPass2,
      @NonNull EditText editTextName, @NonNull EditText editTextSimcardNumber,
      @NonNull EditText editTextSuperviserNumber, @NonNull EditText editTextUserName,
      @NonNull TextView textViewCarname, @NonNull TextView textViewEmail,
      @NonNull TextView textViewFamily, @NonNull TextView textViewImei,
      @NonNull TextView textViewModel, @NonNull TextView textViewMyPass,
      @NonNull TextView textViewMyPass2, @NonNull TextView textViewName,
      @NonNull TextView textViewSimcardNumber, @NonNull TextView textViewSupervisoreNumber,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.btnBackMsg = btnBackMsg;
    this.btnRegister = btnRegister;
    this.editTextCarname = editTextCarname;
    this.editTextEmail = editTextEmail;
    this.editTextFamily = editTextFamily;
    this.editTextImei = editTextImei;
    this.editTextModel = editTextModel;
    this.editTextMyPass = editTextMyPass;
    this.editTextMyPass2 = editTextMyPass2;
    this.editTextName = editTextName;
    this.editTextSimcardNumber = editTextSimcardNumber;
    this.editTextSuperviserNumber = editTextSuperviserNumber;
    this.editTextUserName = editTextUserName;
    this.textViewCarname = textViewCarname;
    this.textViewEmail = textViewEmail;
    this.textViewFamily = textViewFamily;
    this.textViewImei = textViewImei;
    this.textViewModel = textViewModel;
    this.textViewMyPass = textViewMyPass;
    this.textViewMyPass2 = textViewMyPass2;
    this.textViewName = textViewName;
    this.textViewSimcardNumber = textViewSimcardNumber;
    this.textViewSupervisoreNumber = textViewSupervisoreNumber;
    this.textViewUserName = textViewUserName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent with false lets the root take
    // layout params generated by parent, and the manual addView below does the attaching. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent before the exception.
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return. The code after the
    // block therefore runs only for a missing view.
    missingId: {
      // id is assigned before each lookup and never reset, so at a break it names the view just
      // found absent. For example, editText_email missing, with both buttons and editText_carname
      // present, leaves id = R.id.editText_email.
      id = R.id.btn_back_msg;
      Button btnBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMsg == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.editText_carname;
      EditText editTextCarname = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarname == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_family;
      EditText editTextFamily = ViewBindings.findChildViewById(rootView, id);
      if (editTextFamily == null) {
        break missingId;
      }

      id = R.id.editText_imei;
      EditText editTextImei = ViewBindings.findChildViewById(rootView, id);
      if (editTextImei == null) {
        break missingId;
      }

      id = R.id.editText_model;
      EditText editTextModel = ViewBindings.findChildViewById(rootView, id);
      if (editTextModel == null) {
        break missingId;
      }

      id = R.id.editText_my_pass;
      EditText editTextMyPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextMyPass == null) {
        break missingId;
      }

      id = R.id.editText_my_pass2;
      EditText editTextMyPass2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMyPass2 == null) {
        break missingId;
      }

      id = R.id.editText_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_simcard_number;
      EditText editTextSimcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSimcardNumber == null) {
        break missingId;
      }

      id = R.id.editText_superviser_number;
      EditText editTextSuperviserNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSuperviserNumber == null) {
        break missingId;
      }

      id = R.id.editText_user_name;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      // TextView lookups follow the EditTexts. A layout missing both editText_name and
      // textView_name reports only editText_name, because the checks stop at the first failure.
      id = R.id.textView_carname;
      TextView textViewCarname = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarname == null) {
        break missingId;
      }

      id = R.id.textView_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_family;
      TextView textViewFamily = ViewBindings.findChildViewById(rootView, id);
      if (textViewFamily == null) {
        break missingId;
      }

      id = R.id.textView_imei;
      TextView textViewImei = ViewBindings.findChildViewById(rootView, id);
      if (textViewImei == null) {
        break missingId;
      }

      id = R.id.textView_model;
      TextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textView_my_pass;
      TextView textViewMyPass = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPass == null) {
        break missingId;
      }

      id = R.id.textView_my_pass2;
      TextView textViewMyPass2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPass2 == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_simcard_number;
      TextView textViewSimcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimcardNumber == null) {
        break missingId;
      }

      // Renaming this id in the layout requires updating this R.id reference, or the symbol no
      // longer resolves at build time.
      id = R.id.textView_supervisore_number;
      TextView textViewSupervisoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupervisoreNumber == null) {
        break missingId;
      }

      id = R.id.textView_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // All 24 lookups succeeded here. The cast assumes the inflated root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new RegisterBinding((ConstraintLayout) rootView, btnBackMsg, btnRegister,
          editTextCarname, editTextEmail, editTextFamily, editTextImei, editTextModel,
          editTextMyPass, editTextMyPass2, editTextName, editTextSimcardNumber,
          editTextSuperviserNumber, editTextUserName, textViewCarname, textViewEmail,
          textViewFamily, textViewImei, textViewModel, textViewMyPass, textViewMyPass2,
          textViewName, textViewSimcardNumber, textViewSupervisoreNumber, textViewUserName);
    }
    // Produces a message such as "Missing required view with ID:
    // com.brilano.gps_tracker:id/btn_register".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate get either a full holder
    // or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

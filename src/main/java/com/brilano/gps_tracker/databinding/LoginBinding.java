/*
 * Binds the login layout, whose root is a ConstraintLayout, to typed view fields. inflate inflates
 * R.layout.login and hands the root to bind. bind looks up the buttons, the two EditText fields,
 * the text views and the plain View fields by ID, throws on the first missing required one, and
 * passes everything to the private constructor. The two constraint layouts, the four
 * TextInputLayout fields and view3 are optional and may be null; all other fields are non-null
 * after binding.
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
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; the public fields are views found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForgetPass;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button buttonRegister;

  /**
   * Optional: bind does not check this lookup, so it is null when the tree has no
   * constraintLayout2; the same holds for constraintLayout3.
   */
  @Nullable
  public final ConstraintLayout constraintLayout2;

  @Nullable
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  /**
   * textInputLayout through textInputLayout4 are all optional and may each be null; the two
   * EditText fields above are required.
   */
  @Nullable
  public final TextInputLayout textInputLayout;

  @Nullable
  public final TextInputLayout textInputLayout2;

  @Nullable
  public final TextInputLayout textInputLayout3;

  @Nullable
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView userName;

  /**
   * Declared as plain View, so callers get only View methods; view and view2 are required while
   * view3 may be null.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @Nullable
  public final View view3;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnForgetPass,
      @NonNull Button btnLogin, @NonNull Button buttonRegister,
      @Nullable ConstraintLayout constraintLayout2, @Nullable ConstraintLayout constraintLayout3,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUsername,
      @Nullable TextInputLayout textInputLayout, @Nullable TextInputLayout textInputLayout2,
      @Nullable TextInputLayout textInputLayout3, @Nullable TextInputLayout textInputLayout4,
      @NonNull TextView textView3, @NonNull TextView userName, @NonNull View view,
      @NonNull View view2, @Nullable View view3) {
    this.rootView = rootView;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.buttonRegister = buttonRegister;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textView3 = textView3;
    this.userName = userName;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forcing attach to false makes inflate return the layout root instead of parent; parent still
    // provides layout params, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.login, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required checks run in the order below; for example, if btn_login and user_name were both
   * missing, the error would report btn_login.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Required views break out to the error below when absent; optional ones may stay null.
    int id;
    missingId: {
      // id is set before each required lookup so the shared error code can name whichever view was
      // missing.
      id = R.id.btn_forget_pass;
      Button btnForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPass == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      // Optional lookups pass the ID inline and never break out, so id keeps naming the last
      // required view.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout2);

      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout3);

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_username;
      EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout);

      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout2);

      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout3);

      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout4);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);

      // Throws ClassCastException when bind receives a root that is not a ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, btnForgetPass, btnLogin, buttonRegister,
          constraintLayout2, constraintLayout3, editTextPassword, editTextUsername, textInputLayout,
          textInputLayout2, textInputLayout3, textInputLayout4, textView3, userName, view, view2,
          view3);
    }
    // Turns the numeric ID into its package:type/entry name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reset_pass layout: inflate builds it and calls bind. bind finds six required views
 * (two buttons, an EditText, a TextView and two plain Views) under the root in field order. Any
 * missing id ends the search and raises a NullPointerException naming it. Otherwise bind returns a
 * holder with every field non-null, its root being the bound view cast to ConstraintLayout.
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

public final class ResetPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackMsg;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final EditText edittxtEmail;

  @NonNull
  public final TextView textView105;

  /**
   * Typed as View, so any widget class at R.id.view is accepted by bind without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ResetPassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackMsg,
      @NonNull Button btnSendEmail, @NonNull EditText edittxtEmail, @NonNull TextView textView105,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnBackMsg = btnBackMsg;
    this.btnSendEmail = btnSendEmail;
    this.edittxtEmail = edittxtEmail;
    this.textView105 = textView105;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached. Attaching happens next only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks here, skipping the constructor call, and id then holds the id of
    // the view not found.
    missingId: {
      // btn_back_msg is also an id in RegisterBinding. Each binding resolves it only under its own
      // root, so the two never mix.
      id = R.id.btn_back_msg;
      Button btnBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMsg == null) {
        break missingId;
      }

      id = R.id.btn_send_email;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.edittxt_email;
      EditText edittxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittxtEmail == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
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

      // This is reached only with all six views found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ResetPassBinding((ConstraintLayout) rootView, btnBackMsg, btnSendEmail,
          edittxtEmail, textView105, view, view2);
    }
    // Produces a message such as "Missing required view with ID:
    // com.brilano.gps_tracker:id/edittxt_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dasti_permission layout to typed fields: inflate creates the root and hands it to
 * bind, which looks up each child by ID and builds the instance. Six views are required and cause
 * an exception when absent, while four are optional and may be null in the result, so callers must
 * null-check view5, view6, view8 and view9.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

public final class DastiPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Nullable because bind stores whatever the lookup returns for this ID without checking it.
   */
  @Nullable
  public final View view5;

  @Nullable
  public final View view6;

  @NonNull
  public final View view7;

  @Nullable
  public final View view8;

  @Nullable
  public final View view9;

  private DastiPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout constraintLayout13, @NonNull TextView textView106,
      @NonNull View view, @NonNull View view2, @Nullable View view5, @Nullable View view6,
      @NonNull View view7, @Nullable View view8, @Nullable View view9) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.constraintLayout13 = constraintLayout13;
    this.textView106 = textView106;
    this.view = view;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DastiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DastiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.dasti_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DastiPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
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

      // view5, view6, view8 and view9 are optional
      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);

      // Optional lookups pass the ID directly and leave id unchanged, so a missing optional view
      // is never named in the error; a null result simply flows into the constructor.
      View view6 = ViewBindings.findChildViewById(rootView, R.id.view6);

      // If view7 is missing, id holds R.id.view7 here, since the optional lookups before it never
      // write id.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      View view8 = ViewBindings.findChildViewById(rootView, R.id.view8);

      View view9 = ViewBindings.findChildViewById(rootView, R.id.view9);

      // Still returns normally when an optional view such as view5 is absent, with that field
      // null; the cast requires the root to be a ConstraintLayout.
      return new DastiPermissionBinding((ConstraintLayout) rootView, btnOk, constraintLayout13,
          textView106, view, view2, view5, view6, view7, view8, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing textView106, for example, gives "Missing required view with ID:
    // com.brilano.gps_tracker:id/textView106".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

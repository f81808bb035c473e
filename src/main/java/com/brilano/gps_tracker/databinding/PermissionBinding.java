/*
 * Wraps the permission layout in a holder whose fields reference its views. inflate creates the
 * tree and passes it to bind, which looks up each id under the root in field order. Four views are
 * required (btn_perimission, textView107, view, view2), and the other eight may be null. The first
 * required view found missing, in that order, sends control out of the labeled block to a
 * NullPointerException naming its id.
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

public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Button btnDasti;

  @Nullable
  public final Button btnDasti2;

  @Nullable
  public final Button btnDasti3;

  @Nullable
  public final Button btnDasti4;

  @NonNull
  public final Button btnPerimission;

  @Nullable
  public final ConstraintLayout constraintLayout11;

  @Nullable
  public final ConstraintLayout constraintLayout4;

  @Nullable
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final View view;

  @Nullable
  public final View view15;

  @NonNull
  public final View view2;

  private PermissionBinding(@NonNull ConstraintLayout rootView, @Nullable Button btnDasti,
      @Nullable Button btnDasti2, @Nullable Button btnDasti3, @Nullable Button btnDasti4,
      @NonNull Button btnPerimission, @Nullable ConstraintLayout constraintLayout11,
      @Nullable ConstraintLayout constraintLayout4, @Nullable ConstraintLayout constraintLayout5,
      @NonNull TextView textView107, @NonNull View view, @Nullable View view15,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnDasti = btnDasti;
    this.btnDasti2 = btnDasti2;
    this.btnDasti3 = btnDasti3;
    this.btnDasti4 = btnDasti4;
    this.btnPerimission = btnPerimission;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.textView107 = textView107;
    this.view = view;
    this.view15 = view15;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, which is the same view that bind received.
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params. Attaching is left to the next
    // step, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Optional lookups have no check: a missing id simply leaves the local null, and bind goes
      // on.
      Button btnDasti = ViewBindings.findChildViewById(rootView, R.id.btn_dasti);

      Button btnDasti2 = ViewBindings.findChildViewById(rootView, R.id.btn_dasti2);

      Button btnDasti3 = ViewBindings.findChildViewById(rootView, R.id.btn_dasti3);

      Button btnDasti4 = ViewBindings.findChildViewById(rootView, R.id.btn_dasti4);

      // id is set before each required lookup so that, after a break, it holds the id that was
      // missing. For example, if textView107 is absent but btn_perimission passed, id is
      // R.id.textView107 when the throw is reached.
      id = R.id.btn_perimission;
      Button btnPerimission = ViewBindings.findChildViewById(rootView, id);
      if (btnPerimission == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout11);

      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);

      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout5);

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      View view15 = ViewBindings.findChildViewById(rootView, R.id.view15);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This is reached only when all four required views were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PermissionBinding((ConstraintLayout) rootView, btnDasti, btnDasti2, btnDasti3,
          btnDasti4, btnPerimission, constraintLayout11, constraintLayout4, constraintLayout5,
          textView107, view, view15, view2);
    }
    // Turns the numeric id into its full resource name, e.g. "com.brilano.gps_tracker:id/view2",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

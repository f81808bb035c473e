/*
 * Binds the charge_buy layout, whose ConstraintLayout root holds five buttons and a TextView, to
 * typed final fields. inflate creates the tree and passes its root to bind. bind requires every
 * listed view and throws NullPointerException naming the first id it could not find. No field is
 * optional, so a successful bind returns an instance with no null fields.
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

public final class ChargeBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button B1;

  @NonNull
  public final Button B10;

  @NonNull
  public final Button B2;

  @NonNull
  public final Button B5;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView textPhonNumber;

  private ChargeBuyBinding(@NonNull ConstraintLayout rootView, @NonNull Button B1,
      @NonNull Button B10, @NonNull Button B2, @NonNull Button B5, @NonNull Button back,
      @NonNull TextView textPhonNumber) {
    this.rootView = rootView;
    this.B1 = B1;
    this.B10 = B10;
    this.B2 = B2;
    this.B5 = B5;
    this.back = back;
    this.textPhonNumber = textPhonNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is kept detached during inflation so that the returned View is the layout root and
    // not parent. Attaching happens through addView only when attachToParent is true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.charge_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeBuyBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order B1, B10, B2, B5, back, text_phon_number decides which id is reported; for
    // example, if both B2 and back are missing, the message names B2.
    missingId: {
      id = R.id.B1;
      Button B1 = ViewBindings.findChildViewById(rootView, R.id.B1);
      if (B1 == null) {
        break missingId;
      }

      id = R.id.B10;
      Button B10 = ViewBindings.findChildViewById(rootView, R.id.B10);
      if (B10 == null) {
        break missingId;
      }

      id = R.id.B2;
      Button B2 = ViewBindings.findChildViewById(rootView, R.id.B2);
      if (B2 == null) {
        break missingId;
      }

      id = R.id.B5;
      Button B5 = ViewBindings.findChildViewById(rootView, R.id.B5);
      if (B5 == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.text_phon_number;
      TextView textPhonNumber = ViewBindings.findChildViewById(rootView, R.id.text_phon_number);
      if (textPhonNumber == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ChargeBuyBinding((ConstraintLayout) rootView, B1, B10, B2, B5, back,
          textPhonNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the show_msg layout for typed access: inflate creates the view tree and hands its root to
 * bind, which requires button2 and text_msg below it and stores them, with the root, in final
 * fields. The binding holds references only, so reading or changing views through it acts on the
 * live tree.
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

public final class ShowMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textMsg;

  private ShowMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.button2 = button2;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps root as the layout's own top view, which
    // bind must receive in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.show_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      return new ShowMsgBinding((ConstraintLayout) rootView, button2, textMsg);
    }
    // getResourceName turns the id left by the failed lookup into a readable name, such as
    // com.brilano.gps_tracker:id/text_msg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the update_app layout so callers can use them without
 * their own lookups. Both inflate overloads create the layout and end in bind, which can also take
 * a root inflated elsewhere. bind looks up each view by ID under that root and requires eight of
 * them. It lets the four textLinkDwn texts be absent, then either builds a binding whose fields
 * never change or throws naming the first required ID it could not find.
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

public final class UpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateApp;

  @NonNull
  public final TextView textChangelog;

  @NonNull
  public final TextView textLinkDownload;

  /**
   * May be null: bind stores whatever the lookup returns without checking, so callers must test
   * this field and the other three textLinkDwn fields before use.
   */
  @Nullable
  public final TextView textLinkDwn10;

  @Nullable
  public final TextView textLinkDwn13;

  @Nullable
  public final TextView textLinkDwn6;

  @Nullable
  public final TextView textLinkDwn8;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  private UpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdateApp,
      @NonNull TextView textChangelog, @NonNull TextView textLinkDownload,
      @Nullable TextView textLinkDwn10, @Nullable TextView textLinkDwn13,
      @Nullable TextView textLinkDwn6, @Nullable TextView textLinkDwn8, @NonNull TextView textUpdate,
      @NonNull TextView textView4, @NonNull View view, @NonNull View view12, @NonNull View view2) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
    this.textChangelog = textChangelog;
    this.textLinkDownload = textLinkDownload;
    this.textLinkDwn10 = textLinkDwn10;
    this.textLinkDwn13 = textLinkDwn13;
    this.textLinkDwn6 = textLinkDwn6;
    this.textLinkDwn8 = textLinkDwn8;
    this.textUpdate = textUpdate;
    this.textView4 = textView4;
    this.view = view;
    this.view12 = view12;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so root is the layout's own
    // view rather than the parent; parent is still passed so the root can take layout parameters
    // from it.
    View root = inflater.inflate(R.layout.update_app, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_update_app;
      Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.text_changelog;
      TextView textChangelog = ViewBindings.findChildViewById(rootView, id);
      if (textChangelog == null) {
        break missingId;
      }

      id = R.id.text_link_download;
      TextView textLinkDownload = ViewBindings.findChildViewById(rootView, id);
      if (textLinkDownload == null) {
        break missingId;
      }

      // These four lookups neither set id nor check for null, so a missing view leaves its field
      // null instead of failing bind.
      TextView textLinkDwn10 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn10);

      TextView textLinkDwn13 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn13);

      TextView textLinkDwn6 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn6);

      TextView textLinkDwn8 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn8);

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UpdateAppBinding((ConstraintLayout) rootView, btnUpdateApp, textChangelog,
          textLinkDownload, textLinkDwn10, textLinkDwn13, textLinkDwn6, textLinkDwn8, textUpdate,
          textView4, view, view12, view2);
    }
    // Reached only through a break, when id still holds the first required ID found missing; the
    // checks after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the aboutwe layout, so callers reach them without their
 * own findViewById calls. Both inflate overloads end in bind, and bind can also be given a tree
 * that was inflated elsewhere. bind requires most children and throws when one is absent, but it
 * leaves view14 and view4 null when they are missing. All fields are final and are set once by the
 * private constructor.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

public final class AboutweBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot; bind also stores this same
   * object in linearLayoutExample.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayoutExample;

  @NonNull
  public final TextView textVersionCode;

  @NonNull
  public final TextView textVersionName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View view;

  /**
   * This field can be null, because bind looks it up without requiring it, so a root without this
   * id still binds.
   */
  @Nullable
  public final View view14;

  @NonNull
  public final View view2;

  @Nullable
  public final View view4;

  private AboutweBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout linearLayoutExample, @NonNull TextView textVersionCode,
      @NonNull TextView textVersionName, @NonNull TextView textView, @NonNull TextView textView11,
      @NonNull TextView textView20, @NonNull View view, @Nullable View view14, @NonNull View view2,
      @Nullable View view4) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayoutExample = linearLayoutExample;
    this.textVersionCode = textVersionCode;
    this.textVersionName = textVersionName;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView20 = textView20;
    this.view = view;
    this.view14 = view14;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is requested, and the
    // root is added by hand below so that bind receives the inflated root and not the parent. If
    // attachToParent is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.aboutwe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutweBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed required lookup breaks out with id still holding the
    // failing id, so the code after the block can name it. A full pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      // This is not a child lookup: the root itself is cast, so this field is the same object as
      // rootView. A root that is not a LinearLayout throws ClassCastException here, before any
      // later lookup runs.
      LinearLayout linearLayoutExample = (LinearLayout) rootView;

      id = R.id.text_versionCode;
      TextView textVersionCode = ViewBindings.findChildViewById(rootView, R.id.text_versionCode);
      if (textVersionCode == null) {
        break missingId;
      }

      id = R.id.text_versionName;
      TextView textVersionName = ViewBindings.findChildViewById(rootView, R.id.text_versionName);
      if (textVersionName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This lookup does not assign id, so a missing view14 can never change which id the error
      // names.
      View view14 = ViewBindings.findChildViewById(rootView, R.id.view14);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);

      return new AboutweBinding((LinearLayout) rootView, button, linearLayoutExample,
          textVersionCode, textVersionName, textView, textView11, textView20, view, view14, view2,
          view4);
    }
    // The numeric id is turned into a readable name; for example, a missing button produces a
    // message ending in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

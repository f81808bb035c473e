/*
 * Binds the update_a_f layout, splitting its views into required ones, whose absence makes bind
 * throw, and optional ones, which bind stores as found, possibly null. inflate produces the tree
 * and passes its root to bind, which runs the lookups in field order and hands every result to the
 * private constructor. Callers can use the buttons, textAppVer, textChanglog, textFwVer,
 * textLinkDownload and textView7 directly, but must null-check the ConstraintLayout containers,
 * the textLinkDwn fields and the plain View fields before use.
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

/**
 * A Nullable field records that its id may be absent from the inflated layout; the binding never
 * fills it in later, so a null field stays null for the life of the binding.
 */
public final class UpdateAFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button btnUpdateApp;

  @NonNull
  public final Button btnUpdateFrimware;

  /**
   * Null when the inflated layout has no view with this id; touching it without a check throws
   * NullPointerException.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @Nullable
  public final ConstraintLayout constraintLayout10;

  @Nullable
  public final ConstraintLayout constraintLayout12;

  @Nullable
  public final ConstraintLayout constraintLayout14;

  @Nullable
  public final ConstraintLayout constraintLayout6;

  @Nullable
  public final ConstraintLayout constraintLayout7;

  @Nullable
  public final ConstraintLayout constraintLayout8;

  @Nullable
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView textAppVer;

  @NonNull
  public final TextView textChanglog;

  @NonNull
  public final TextView textFwVer;

  @NonNull
  public final TextView textLinkDownload;

  /**
   * Unlike text_link_download, which bind requires, this and the other text_link_dwn fields may be
   * null.
   */
  @Nullable
  public final TextView textLinkDwn;

  @Nullable
  public final TextView textLinkDwn2;

  @Nullable
  public final TextView textLinkDwn3;

  @Nullable
  public final TextView textLinkDwn9;

  @NonNull
  public final TextView textView7;

  @Nullable
  public final View view;

  @Nullable
  public final View view13;

  @Nullable
  public final View view2;

  /**
   * Stores required and optional references alike; nullability is decided only in bind, so the
   * annotations here must match what bind can pass.
   */
  private UpdateAFBinding(@NonNull ConstraintLayout rootView, @NonNull Button back,
      @NonNull Button btnUpdateApp, @NonNull Button btnUpdateFrimware,
      @Nullable ConstraintLayout constraintLayout, @Nullable ConstraintLayout constraintLayout10,
      @Nullable ConstraintLayout constraintLayout12, @Nullable ConstraintLayout constraintLayout14,
      @Nullable ConstraintLayout constraintLayout6, @Nullable ConstraintLayout constraintLayout7,
      @Nullable ConstraintLayout constraintLayout8, @Nullable ConstraintLayout constraintLayout9,
      @NonNull TextView textAppVer, @NonNull TextView textChanglog, @NonNull TextView textFwVer,
      @NonNull TextView textLinkDownload, @Nullable TextView textLinkDwn,
      @Nullable TextView textLinkDwn2, @Nullable TextView textLinkDwn3,
      @Nullable TextView textLinkDwn9, @NonNull TextView textView7, @Nullable View view,
      @Nullable View view13, @Nullable View view2) {
    this.rootView = rootView;
    this.back = back;
    this.btnUpdateApp = btnUpdateApp;
    this.btnUpdateFrimware = btnUpdateFrimware;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.textAppVer = textAppVer;
    this.textChanglog = textChanglog;
    this.textFwVer = textFwVer;
    this.textLinkDownload = textLinkDownload;
    this.textLinkDwn = textLinkDwn;
    this.textLinkDwn2 = textLinkDwn2;
    this.textLinkDwn3 = textLinkDwn3;
    this.textLinkDwn9 = textLinkDwn9;
    this.textView7 = textView7;
    this.view = view;
    this.view13 = view13;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attached inflate would return parent, so false is passed and the root is added by hand;
    // with attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.update_a_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with back, btn_update_app, btn_update_frimware, text_app_ver,
   * text_changlog, text_fw_ver, text_link_download and textView7 below it; the other ids may be
   * absent.
   */
  @NonNull
  public static UpdateAFBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from here skips construction while id still holds the last required id tried;
    // optional lookups pass their ids directly and leave id untouched, so the error can never name
    // an optional view.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_update_app;
      Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.btn_update_frimware;
      Button btnUpdateFrimware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateFrimware == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants, so they may be null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);

      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout10);

      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout12);

      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout14);

      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);

      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout7);

      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout8);

      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout9);

      // Required lookups resume here; because the optional searches above do not touch id, a
      // failure here reports text_app_ver, not an optional id.
      id = R.id.text_app_ver;
      TextView textAppVer = ViewBindings.findChildViewById(rootView, id);
      if (textAppVer == null) {
        break missingId;
      }

      id = R.id.text_changlog;
      TextView textChanglog = ViewBindings.findChildViewById(rootView, id);
      if (textChanglog == null) {
        break missingId;
      }

      id = R.id.text_fw_ver;
      TextView textFwVer = ViewBindings.findChildViewById(rootView, id);
      if (textFwVer == null) {
        break missingId;
      }

      id = R.id.text_link_download;
      TextView textLinkDownload = ViewBindings.findChildViewById(rootView, id);
      if (textLinkDownload == null) {
        break missingId;
      }

      // Found or not, the result goes straight to the constructor; a null here is not an error.
      TextView textLinkDwn = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn);

      TextView textLinkDwn2 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn2);

      TextView textLinkDwn3 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn3);

      TextView textLinkDwn9 = ViewBindings.findChildViewById(rootView, R.id.text_link_dwn9);

      // textView7 is the last required check, so reaching the return below means all required
      // views were found.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // These optional lookups come after the required checks, so a bind that fails on textView7
      // never performs them.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      View view13 = ViewBindings.findChildViewById(rootView, R.id.view13);

      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);

      // The cast happens only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the absent-view error.
      return new UpdateAFBinding((ConstraintLayout) rootView, back, btnUpdateApp, btnUpdateFrimware,
          constraintLayout, constraintLayout10, constraintLayout12, constraintLayout14,
          constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, textAppVer,
          textChanglog, textFwVer, textLinkDownload, textLinkDwn, textLinkDwn2, textLinkDwn3,
          textLinkDwn9, textView7, view, view13, view2);
    }
    // getResourceName maps the failed id to its full name, such as com.brilano.gps_tracker:id/back
    // when the first required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the remote_control layout to a holder with ten required views: one ImageView, eight
 * ImageButtons and one TextView. inflate produces the view tree and hands it to bind, which
 * resolves the ids in field order. bind constructs the holder only when each lookup returns a
 * view. Control leaves the labeled block at the first null, and the trailing code turns the value
 * left in id into a NullPointerException message.
 */
package com.brilano.gps_tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.gps_tracker.R;

public final class RemoteControlBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which returns the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImag;

  @NonNull
  public final ImageButton imgBtnOnOff;

  @NonNull
  public final ImageButton imgBtnSound;

  @NonNull
  public final ImageButton imgbtnGps;

  @NonNull
  public final ImageButton imgbtnGsm;

  @NonNull
  public final ImageButton imgbtnLock;

  @NonNull
  public final ImageButton imgbtnMotor;

  @NonNull
  public final ImageButton imgbtnSandogh;

  @NonNull
  public final ImageButton imgbtnUnlock;

  @NonNull
  public final TextView textResualt;

  /**
   * The constructor is private, so the only path to an instance is through bind's checks. Each
   * field is therefore non-null for the life of the holder.
   */
  private RemoteControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carImag,
      @NonNull ImageButton imgBtnOnOff, @NonNull ImageButton imgBtnSound,
      @NonNull ImageButton imgbtnGps, @NonNull ImageButton imgbtnGsm,
      @NonNull ImageButton imgbtnLock, @NonNull ImageButton imgbtnMotor,
      @NonNull ImageButton imgbtnSandogh, @NonNull ImageButton imgbtnUnlock,
      @NonNull TextView textResualt) {
    this.rootView = rootView;
    this.carImag = carImag;
    this.imgBtnOnOff = imgBtnOnOff;
    this.imgBtnSound = imgBtnSound;
    this.imgbtnGps = imgbtnGps;
    this.imgbtnGsm = imgbtnGsm;
    this.imgbtnLock = imgbtnLock;
    this.imgbtnMotor = imgbtnMotor;
    this.imgbtnSandogh = imgbtnSandogh;
    this.imgbtnUnlock = imgbtnUnlock;
    this.textResualt = textResualt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the next lines call
    // addView themselves, which needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return below and falls through to the throw, with id still
    // holding the failed lookup's id.
    missingId: {
      id = R.id.car_imag;
      ImageView carImag = ViewBindings.findChildViewById(rootView, id);
      if (carImag == null) {
        break missingId;
      }

      // Order matters only for the error message: with car_imag present and both img_btn_on_off
      // and imgbtn_lock missing, the exception names img_btn_on_off.
      id = R.id.img_btn_on_off;
      ImageButton imgBtnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOnOff == null) {
        break missingId;
      }

      id = R.id.img_btn_sound;
      ImageButton imgBtnSound = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSound == null) {
        break missingId;
      }

      id = R.id.imgbtn_gps;
      ImageButton imgbtnGps = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnGps == null) {
        break missingId;
      }

      id = R.id.imgbtn_gsm;
      ImageButton imgbtnGsm = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnGsm == null) {
        break missingId;
      }

      id = R.id.imgbtn_lock;
      ImageButton imgbtnLock = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnLock == null) {
        break missingId;
      }

      id = R.id.imgbtn_motor;
      ImageButton imgbtnMotor = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMotor == null) {
        break missingId;
      }

      id = R.id.imgbtn_sandogh;
      ImageButton imgbtnSandogh = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSandogh == null) {
        break missingId;
      }

      id = R.id.imgbtn_unlock;
      ImageButton imgbtnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnUnlock == null) {
        break missingId;
      }

      id = R.id.text_resualt;
      TextView textResualt = ViewBindings.findChildViewById(rootView, id);
      if (textResualt == null) {
        break missingId;
      }

      // Every required lookup passed. The cast throws ClassCastException if the inflated root is
      // not a ConstraintLayout.
      return new RemoteControlBinding((ConstraintLayout) rootView, carImag, imgBtnOnOff,
          imgBtnSound, imgbtnGps, imgbtnGsm, imgbtnLock, imgbtnMotor, imgbtnSandogh, imgbtnUnlock,
          textResualt);
    }
    // Resolves the id for the message, e.g. "com.brilano.gps_tracker:id/imgbtn_gps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

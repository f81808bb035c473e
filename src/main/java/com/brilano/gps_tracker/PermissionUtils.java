/*
 * Requests a runtime permission, first showing a rationale dialog when the system reports that one
 * is due. Pressing OK in the dialog sends the request. Dismissing the dialog any other way
 * finishes the calling activity, if the caller asked for that. The request code and the finish
 * choice travel in the fragment's arguments, so they survive when the fragment is recreated.
 * Either path ends in the activity's onRequestPermissionsResult with requestId.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/** Asks for the location permission, first explaining why when the system says so. */
public class PermissionUtils {
    public static void requestPermission(AppCompatActivity activity, int requestId, String permission, boolean finishActivity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Shown under the tag "dialog" in the activity's support fragment manager.
            RationaleDialog.newInstance(requestId, finishActivity).show(activity.getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
        }
    }

    public static class RationaleDialog extends DialogFragment {
        /**
         * Read from the arguments in onCreateDialog; cleared by OK, so only a dismissal without OK
         * can finish the activity.
         */
        private boolean finishActivity;

        public static RationaleDialog newInstance(int requestCode, boolean finishActivity) {
            Bundle arguments = new Bundle();
            arguments.putInt("requestCode", requestCode);
            arguments.putBoolean("finish", finishActivity);
            RationaleDialog dialog = new RationaleDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int requestCode = getArguments().getInt("requestCode");
            finishActivity = getArguments().getBoolean("finish");
            // The OK button always asks for ACCESS_FINE_LOCATION, whatever permission the caller
            // gave to requestPermission.
            return new AlertDialog.Builder(getActivity())
                    .setMessage("Location access is needed to show your position on the map.")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // Cleared first, so the dismissal that follows OK leaves the activity open
                        // while the request runs.
                        finishActivity = false;
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                    })
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (finishActivity) {
                getActivity().finish();
            }
        }
    }
}

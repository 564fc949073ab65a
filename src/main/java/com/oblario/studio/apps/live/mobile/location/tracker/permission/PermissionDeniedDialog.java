/*
 * Built through newInstance, which puts the finish flag into the fragment arguments so it survives
 * the fragment being recreated through its no-argument constructor; onDismiss reads the flag back
 * whenever the dialog closes, by the OK button or any other dismissal.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.permission;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Says that the location permission was denied; when it closes, finishes the activity if asked to.
 */
public class PermissionDeniedDialog extends DialogFragment {
    private static final String FINISH_ACTIVITY = "finish";

    public static PermissionDeniedDialog newInstance(boolean finishActivity) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(FINISH_ACTIVITY, finishActivity);
        PermissionDeniedDialog dialog = new PermissionDeniedDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener of its own: it just dismisses, and onDismiss does the
        // rest.
        return new AlertDialog.Builder(getActivity())
                .setMessage("Location permission was denied. This screen needs it to show your location.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity is null once the fragment is detached, so a dismissal then finishes nothing.
        if (getArguments().getBoolean(FINISH_ACTIVITY) && getActivity() != null) {
            getActivity().finish();
        }
    }
}

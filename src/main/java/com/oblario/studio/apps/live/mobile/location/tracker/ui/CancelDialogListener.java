/*
 * Negative-button handler for the GPS-disabled alert built in TrackingFragment; it cancels the
 * dialog and leaves the location settings alone.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final TrackingFragment fragment;

    CancelDialogListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

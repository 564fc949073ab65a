/*
 * Positive-button handler for the GPS-disabled alert that opens the system location settings
 * screen and then dismisses the dialog.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    final TrackingFragment fragment;

    SettingsDialogListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context used is not an
        // Activity.
        TrackingActivity.context.startActivity(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dialogInterface.dismiss();
    }
}

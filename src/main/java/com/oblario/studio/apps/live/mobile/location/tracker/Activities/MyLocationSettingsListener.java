/*
 * Dialog button that opens the system location-source settings screen and then dismisses the
 * dialog, leaving MyCurrentLocation underneath.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class MyLocationSettingsListener implements DialogInterface.OnClickListener {

    final MyCurrentLocation activity;

    MyLocationSettingsListener(final MyCurrentLocation activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The settings screen is started before dismiss(), so the dialog closes as the settings
        // screen opens.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dialog.dismiss();
    }

}

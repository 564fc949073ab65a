/*
 * Dialog button listener that only cancels the dialog it belongs to; onClick never reads the
 * stored NavigationActivity or the which value.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.DialogInterface;

class NavigationCancelListener implements DialogInterface.OnClickListener {
    NavigationActivity activity;

    NavigationCancelListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

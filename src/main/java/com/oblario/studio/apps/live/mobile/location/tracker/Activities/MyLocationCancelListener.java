/*
 * Dialog button handler for MyCurrentLocation that cancels the dialog. cancel() also fires the
 * dialog's OnCancelListener, if one is set, before dismissing it.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.DialogInterface;

class MyLocationCancelListener implements DialogInterface.OnClickListener {

    final MyCurrentLocation activity;

    MyLocationCancelListener(final MyCurrentLocation activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}

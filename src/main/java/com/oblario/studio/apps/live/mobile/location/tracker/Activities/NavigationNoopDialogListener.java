/*
 * Dialog button handler for NavigationActivity that takes no action of its own when its button is
 * clicked.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.DialogInterface;

class NavigationNoopDialogListener implements DialogInterface.OnClickListener {

    final NavigationActivity activity;

    NavigationNoopDialogListener(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}

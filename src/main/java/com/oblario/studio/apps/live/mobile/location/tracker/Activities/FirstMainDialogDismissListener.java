/*
 * Click handler tied to one AlertDialog: a click dismisses that dialog and does nothing else.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.app.AlertDialog;
import android.view.View;

class FirstMainDialogDismissListener implements View.OnClickListener {

    final FirstMainActivity activity;
    final AlertDialog dialog;

    FirstMainDialogDismissListener(final FirstMainActivity activity, final AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss() closes the dialog without firing its cancel listener, unlike cancel().
        dialog.dismiss();
    }

}

/*
 * Opens NearByActivity on click, with no ad check; FirstMainActivity is not finished, so it
 * remains beneath the new screen.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

class FirstMainNearByClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainNearByClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), NearByActivity.class));
    }

}

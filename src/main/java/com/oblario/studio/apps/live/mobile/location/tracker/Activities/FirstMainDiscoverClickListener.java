/*
 * Opens the Discover screen on click. It does not check for an interstitial and does not finish
 * FirstMainActivity, so the main screen stays on the back stack beneath Discover.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew.Discover;

class FirstMainDiscoverClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainDiscoverClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), Discover.class));
    }

}

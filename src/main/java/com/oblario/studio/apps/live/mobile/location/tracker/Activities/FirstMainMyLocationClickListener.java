/*
 * Opens MyCurrentLocation on click, with no interstitial check and without finishing
 * FirstMainActivity, which stays on the back stack.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

class FirstMainMyLocationClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainMyLocationClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getBaseContext(), MyCurrentLocation.class));
    }

}

/*
 * Handles the navigation button the same way as the tracker and history buttons. It shows a loaded
 * interstitial, or else opens NavigationActivity directly and finishes the main screen.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

class FirstMainNavigationClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainNavigationClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Must be written before show(), because the ad-close listener reads it to pick
        // NavigationActivity.
        activity.otherAppPackage = "navigation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity.getBaseContext(), NavigationActivity.class));
            activity.finish();
        }
    }

}

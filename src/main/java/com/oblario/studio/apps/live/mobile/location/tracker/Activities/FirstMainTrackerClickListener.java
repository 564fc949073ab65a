/*
 * Handles the tracker button. A loaded interstitial is shown, and FirstMainAdCloseListener opens
 * TrackingActivity when it closes. Otherwise TrackingActivity opens at once and the main screen
 * finishes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

class FirstMainTrackerClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainTrackerClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before show() so the close listener takes the tracker branch.
        activity.otherAppPackage = "tracker";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // Key 0 matches the "tracker" branch of the ad-close path; the history button sends 1
            // to the same activity.
            activity.startActivity(new Intent(activity.getBaseContext(), TrackingActivity.class).putExtra("key", 0));
            activity.finish();
        }
    }

}

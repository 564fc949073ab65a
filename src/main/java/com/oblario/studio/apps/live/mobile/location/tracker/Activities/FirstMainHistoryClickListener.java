/*
 * Handles the history button. A loaded interstitial is shown, and FirstMainAdCloseListener does
 * the navigation once it closes. Otherwise TrackingActivity opens at once and the main screen
 * finishes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.view.View;

class FirstMainHistoryClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainHistoryClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read by FirstMainAdCloseListener to choose the screen when interstitialAd.show() runs
        // instead.
        activity.otherAppPackage = "history";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // Same target and key 1 as the "history" branch of the ad-close path, so both routes
            // land on the same screen.
            activity.startActivity(new Intent(activity.getBaseContext(), TrackingActivity.class).putExtra("key", 1));
            activity.finish();
        }
    }

}

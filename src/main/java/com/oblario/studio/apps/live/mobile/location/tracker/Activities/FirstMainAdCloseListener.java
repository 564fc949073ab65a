/*
 * Opens the screen the user picked on the main screen once its interstitial closes. The click
 * listeners store a tag in otherAppPackage and then call interstitialAd.show(). This listener
 * reads the tag, starts TrackingActivity with key 0 or 1 or starts NavigationActivity, and
 * finishes FirstMainActivity.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FirstMainAdCloseListener extends AdListener {

    final FirstMainActivity activity;

    FirstMainAdCloseListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        // A tag other than these three opens nothing and leaves the main screen running.
        if (activity.otherAppPackage.equals("tracker")) {
            activity.startActivity(new Intent(activity.getBaseContext(), TrackingActivity.class).putExtra("key", 0));
            activity.finish();
        } else if (activity.otherAppPackage.equals("history")) {
            activity.startActivity(new Intent(activity.getBaseContext(), TrackingActivity.class).putExtra("key", 1));
            activity.finish();
        } else if (activity.otherAppPackage.equals("navigation")) {
            activity.startActivity(new Intent(activity.getBaseContext(), NavigationActivity.class));
            activity.finish();
        }
    }

}

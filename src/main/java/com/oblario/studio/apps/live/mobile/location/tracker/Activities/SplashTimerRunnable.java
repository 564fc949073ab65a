package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;

class SplashTimerRunnable implements Runnable {

    final Splash activity;

    SplashTimerRunnable(final Splash activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // When interstitialAd.isLoaded() is true, interstitialAd.show() runs instead and this runnable does
        // not leave the splash.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity.getBaseContext(), FirstMainActivity.class));
            activity.finish();
        }
    }

}

/*
 * Finishes MyCurrentLocation once its interstitial is closed, so dismissing the ad also leaves
 * that screen.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import com.google.android.gms.ads.AdListener;

class MyLocationAdCloseListener extends AdListener {

    final MyCurrentLocation activity;

    MyLocationAdCloseListener(final MyCurrentLocation activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

}

/*
 * When the splash interstitial is dismissed, opens FirstMainActivity and finishes the splash
 * screen, so it is no longer on the back stack.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SplashAdCloseListener extends AdListener {

    final Splash activity;

    SplashAdCloseListener(final Splash activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getBaseContext(), FirstMainActivity.class));
        activity.finish();
    }

}

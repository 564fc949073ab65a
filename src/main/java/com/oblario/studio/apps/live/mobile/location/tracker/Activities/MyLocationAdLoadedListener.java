/*
 * Makes the ad container adViewLayout visible only after an ad has loaded. Until then it keeps
 * whatever visibility MyCurrentLocation gave it.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MyLocationAdLoadedListener extends AdListener {

    final MyCurrentLocation activity;

    MyLocationAdLoadedListener(final MyCurrentLocation activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Only the container is shown here; nothing in this listener hides it again.
        activity.adViewLayout.setVisibility(View.VISIBLE);
    }

}

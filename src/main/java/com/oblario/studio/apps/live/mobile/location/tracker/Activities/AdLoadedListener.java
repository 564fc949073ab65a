/*
 * Reveals NearByActivity's adView from the onAdLoaded callback, so the view keeps whatever
 * visibility the activity gave it until an ad has actually loaded.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
    final NearByActivity activity;

    AdLoadedListener(NearByActivity activity){
        this.activity = activity;
    }
    // Makes the ad view visible
    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}

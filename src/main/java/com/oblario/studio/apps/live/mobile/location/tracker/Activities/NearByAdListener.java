package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes adLayout1 visible when onAdLoaded() is called. The second ad view on NearByActivity uses
 * AdLoadedListener instead.
 */
class NearByAdListener extends AdListener {
    NearByActivity activity;

    NearByAdListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adLayout1.setVisibility(View.VISIBLE);
    }
}

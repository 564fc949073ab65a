package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes FirstMainActivity.adLayout visible when onAdLoaded() is called. Nothing in this class hides it
 * again.
 */
class BannerAdListener extends AdListener {
    FirstMainActivity activity;

    BannerAdListener(FirstMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}

package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Makes FirstMainActivity.adLayout visible when a() is called. Nothing in this class hides it
 * again.
 */
class BannerAdListener extends a_2 {
    FirstMainActivity activity;

    BannerAdListener(FirstMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}

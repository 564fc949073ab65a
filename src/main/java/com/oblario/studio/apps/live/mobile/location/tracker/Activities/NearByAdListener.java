package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Makes adLayout1 visible when a() is called. The second ad view on NearByActivity uses
 * AdLoadedListener instead.
 */
class NearByAdListener extends a_2 {
    NearByActivity activity;

    NearByAdListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adLayout1.setVisibility(View.VISIBLE);
    }
}

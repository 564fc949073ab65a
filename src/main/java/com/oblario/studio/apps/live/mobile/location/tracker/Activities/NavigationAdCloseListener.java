package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class NavigationAdCloseListener extends AdListener {

    final NavigationActivity activity;

    NavigationAdCloseListener(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad before returning to FirstMainActivity; finish() keeps navigation off the
        // back stack.
        activity.loadAdRequest();
        activity.startActivity(new Intent(activity.getBaseContext(), FirstMainActivity.class));
        activity.finish();
    }

}

/*
 * Cafe button on NearByActivity: each click writes its tag to lastClicked and then, without a
 * loaded interstitial, opens a cafe search in the map app.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Cafe button. When interstitialAd.isLoaded() is true, no map intent is built for this click.
 */
class CafeClickListener implements View.OnClickListener {
    NearByActivity activity;

    CafeClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastClicked = "mCafe";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // Writes the activity's shared mapUri and mapIntent, overwriting the values from the
            // previous map click.
            activity.mapUri = Uri.parse("geo:0,0?q=Cafe");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // The intent targets one map package only. If that app is absent, startActivity throws
            // ActivityNotFoundException.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

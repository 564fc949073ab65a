/*
 * Handles the ATM button on NearByActivity: it records the click in activity.lastClicked, then
 * either shows the interstitial or starts a map search.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Nearby-ATMs button. When interstitialAd.isLoaded() is true, only show() runs and no map opens.
 */
class AtmClickListener implements View.OnClickListener {
    NearByActivity activity;

    AtmClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastClicked = "mATMs";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // A geo URI with a q parameter asks the map app to search for the query text; the ATM
            // search uses "atms".
            activity.mapUri = Uri.parse("geo:0,0?q=atms");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // setPackage limits the intent to that one app. If it is missing, startActivity throws
            // ActivityNotFoundException.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Park button on NearByActivity: each click tags lastClicked with "mPark", then shows the loaded
 * interstitial or opens the map app searching for "parks".
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Park button. When interstitialAd.isLoaded() is true, only show() runs and the park search waits.
 */
class ParkClickListener implements View.OnClickListener {
    NearByActivity activity;

    ParkClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastClicked = "mPark";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The query text goes after q= in the geo URI, and the map app searches for it.
            activity.mapUri = Uri.parse("geo:0,0?q=parks");
            // mapIntent and mapUri are fields on the activity, so this click replaces the values
            // any earlier map click stored.
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // Since the package is fixed, this call throws ActivityNotFoundException when that map
            // app is not installed.
            activity.startActivity(activity.mapIntent);
        }
    }
}

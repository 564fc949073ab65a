/*
 * Fire-station button on NearByActivity: it tags lastClicked, then either shows the interstitial
 * or opens the map app searching for "fire stations".
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Fire-station button. While interstitialAd.isLoaded() is true, the map search is not started on this
 * click.
 */
class FireStationClickListener implements View.OnClickListener {
    NearByActivity activity;

    FireStationClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before the ad check, so the tag holds whichever branch runs.
        activity.lastClicked = "mFireStation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The uri and intent go into the activity's shared fields, replacing those from the
            // previous map click.
            activity.mapUri = Uri.parse("geo:0,0?q=fire stations");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // With the package set, startActivity throws ActivityNotFoundException if that map app
            // is not installed.
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Police-station button on NearByActivity: each click tags lastClicked, then shows the loaded
 * interstitial or starts a map search for the police-station query.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PoliceStationClickListener implements View.OnClickListener {
    NearByActivity activity;

    PoliceStationClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the ad check, so both branches leave this tag behind.
        activity.lastClicked = "mPoliceStation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=policestations");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // The intent is limited to one map package, so startActivity throws
            // ActivityNotFoundException if that app is absent.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Tags the tap "mServiceStation" on NearByActivity and shows the interstitial if it has loaded;
 * otherwise it opens Google Maps straight away.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ServiceStationListener implements View.OnClickListener{

    final NearByActivity activity;

    ServiceStationListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mServiceStation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The query is "Car Wash", not the tag's wording, and matches what
            // AdClosedSearchListener uses for this tag.
            activity.mapUri = Uri.parse("geo:0,0?q=Car Wash");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Tags the tap "mSubwayStation" on NearByActivity. A loaded interstitial is shown first and the
 * search follows its close; with no ad loaded, the "Subway Station" search opens in Google Maps
 * immediately.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SubwayStationListener implements View.OnClickListener{

    final NearByActivity activity;

    SubwayStationListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mSubwayStation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Subway Station");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // Only the no-ad path starts Maps here; the ad path starts it from onAdClosed.
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Tags the tap as "mGasStation" on NearByActivity. It then shows the loaded interstitial, whose
 * close lets AdClosedSearchListener run the search, or opens the "Gas Station" search in Google
 * Maps at once.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GasStationListener implements View.OnClickListener{

    final NearByActivity activity;

    GasStationListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Overwrites any earlier tag, so only the latest tap's choice survives until the ad
        // closes.
        activity.lastClicked = "mGasStation";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Gas Station");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

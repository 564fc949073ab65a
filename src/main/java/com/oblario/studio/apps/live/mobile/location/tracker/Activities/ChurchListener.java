/*
 * Records the tag "mChurch" on NearByActivity on every tap. It then shows the interstitial if it
 * has loaded, leaving the search to the ad-close handler that reads that tag.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ChurchListener implements View.OnClickListener{

    final NearByActivity activity;

    ChurchListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mChurch";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // With no ad ready, the Google Maps "Church" search opens straight away.
            activity.mapUri = Uri.parse("geo:0,0?q=Church");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

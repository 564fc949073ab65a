/*
 * Writes the tag "mHotel" to NearByActivity before choosing a path. A loaded interstitial is shown
 * and the ad-close handler opens the search; otherwise the Google Maps "hotels" search opens at
 * once.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HotelListener implements View.OnClickListener{

    final NearByActivity activity;

    HotelListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mHotel";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=hotels");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // The intent is pinned to Google Maps, so a missing app means
            // ActivityNotFoundException.
            activity.startActivity(activity.mapIntent);
        }
    }
}

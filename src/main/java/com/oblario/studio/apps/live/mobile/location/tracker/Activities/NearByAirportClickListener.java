/*
 * Handles the airports button on NearByActivity. If an interstitial is loaded it is shown;
 * otherwise Google Maps opens with a search for airports.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NearByAirportClickListener implements View.OnClickListener {

    final NearByActivity activity;

    NearByAirportClickListener(final NearByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set on both paths, including when interstitialAd.show() runs instead of opening the map.
        activity.lastClicked = "mAirport";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // A geo URI at 0,0 with a q query asks the maps app to search for the term rather than
            // to show a fixed point.
            activity.mapUri = Uri.parse("geo:0,0?q=airports");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // setPackage limits the intent to the Google Maps app. The URI and intent are also
            // kept on the activity in mapUri and mapIntent.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }

}

/*
 * Handles the universities button on NearByActivity: it shows a loaded interstitial, or else opens
 * Google Maps searching for universities.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NearByUniversityClickListener implements View.OnClickListener {

    final NearByActivity activity;

    NearByUniversityClickListener(final NearByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored before the ad check, so the tag is set on both paths.
        activity.lastClicked = "mUniversity";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The geo URI with q asks the maps app for a search on the query text.
            activity.mapUri = Uri.parse("geo:0,0?q=universities");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // Bound to the Google Maps package, so the intent opens there without a chooser.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }

}

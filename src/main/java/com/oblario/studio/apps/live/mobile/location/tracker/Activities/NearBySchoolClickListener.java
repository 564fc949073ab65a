/*
 * Handles the schools button on NearByActivity: if an interstitial is ready it is shown, else
 * Google Maps opens a search for schools.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NearBySchoolClickListener implements View.OnClickListener {

    final NearByActivity activity;

    NearBySchoolClickListener(final NearByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Recorded before the branch, so the category is set even when interstitialAd.show() runs.
        activity.lastClicked = "mSchool";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // A q query on a geo URI at 0,0 tells the maps app to search for that text rather than
            // to show a location.
            activity.mapUri = Uri.parse("geo:0,0?q=schools");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // Restricting the intent to the Google Maps package skips any chooser. mapUri and
            // mapIntent on the activity keep the last values built.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }

}

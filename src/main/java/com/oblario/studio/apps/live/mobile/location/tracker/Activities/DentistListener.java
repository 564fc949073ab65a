/*
 * Sets "mDentist" as NearByActivity's last click, then shows a loaded interstitial or, without
 * one, opens a Google Maps "Dentist" search immediately.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DentistListener implements View.OnClickListener{

    final NearByActivity activity;

    DentistListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Written before the ad check, so AdClosedSearchListener finds this tag once the ad is
        // dismissed.
        activity.lastClicked = "mDentist";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Dentist");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Stores "mPharmacy" as NearByActivity's last click. If the interstitial has loaded it is shown
 * and AdClosedSearchListener opens the search on close; otherwise the "Pharmacy" search starts in
 * Google Maps now.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PharmacyListener implements View.OnClickListener{

    final NearByActivity activity;

    PharmacyListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Replaces any tag left by an earlier tap.
        activity.lastClicked = "mPharmacy";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Pharmacy");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

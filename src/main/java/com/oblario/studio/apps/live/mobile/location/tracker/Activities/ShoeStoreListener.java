/*
 * Records "mShoeStore" on NearByActivity for each tap. It then either shows the loaded
 * interstitial, leaving the search to the handler run when the ad closes, or opens the "Shoe
 * Store" search in Google Maps.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShoeStoreListener implements View.OnClickListener{

    final NearByActivity activity;

    ShoeStoreListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Set before the check, whichever branch follows.
        activity.lastClicked = "mShoeStore";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Shoe Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

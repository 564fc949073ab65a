/*
 * Tags the tap "mPetStore" on NearByActivity, then shows the loaded interstitial so the search
 * opens after the ad closes. With no ad ready it opens a Google Maps "Pet Store" search directly.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PetStoreListener implements View.OnClickListener{

    final NearByActivity activity;

    PetStoreListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mPetStore";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Pet Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // Fails with ActivityNotFoundException when Google Maps is absent.
            activity.startActivity(activity.mapIntent);
        }
    }
}

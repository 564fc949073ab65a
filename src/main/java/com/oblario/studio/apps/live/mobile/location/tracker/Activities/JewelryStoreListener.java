/*
 * Sets "mJewelryStore" as the last click on NearByActivity. A loaded interstitial is shown and the
 * search is left for the ad's close; otherwise Google Maps opens a "Jewelry Stores" search at
 * once.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class JewelryStoreListener implements View.OnClickListener{

    final NearByActivity activity;

    JewelryStoreListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Must match AdClosedSearchListener's "mJewelryStore" test, ignoring case, or nothing
        // opens after the ad.
        activity.lastClicked = "mJewelryStore";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Jewelry Stores");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

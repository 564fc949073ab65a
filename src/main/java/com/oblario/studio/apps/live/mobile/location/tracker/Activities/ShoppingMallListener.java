/*
 * Writes "mShoppingMall" to NearByActivity.lastClicked. It then shows the interstitial when loaded
 * or, with none loaded, starts the Google Maps "Shopping Mall" search at once.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShoppingMallListener implements View.OnClickListener{

    final NearByActivity activity;

    ShoppingMallListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // AdClosedSearchListener compares against this exact tag, ignoring case, to open the same
        // search once the ad closes.
        activity.lastClicked = "mShoppingMall";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Shopping Mall");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

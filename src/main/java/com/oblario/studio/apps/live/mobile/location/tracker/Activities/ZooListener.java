/*
 * Stores "mZoo" on NearByActivity, then shows the interstitial if one is loaded, or else opens the
 * Google Maps "Zoo" search straight away. For this tag AdClosedSearchListener opens the same "Zoo"
 * search.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ZooListener implements View.OnClickListener{

    final NearByActivity activity;

    ZooListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mZoo";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Zoo");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

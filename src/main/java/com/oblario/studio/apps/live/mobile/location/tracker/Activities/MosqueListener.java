/*
 * Records "mMosque" on NearByActivity and shows the interstitial when it has loaded. With no ad
 * ready it opens the Google Maps "mosques" search immediately, the same query
 * AdClosedSearchListener uses for this tag.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MosqueListener implements View.OnClickListener{

    final NearByActivity activity;

    MosqueListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mMosque";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=mosques");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Handles the banks button on NearByActivity: it shows a loaded interstitial, or else opens Google
 * Maps searching for banks.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NearByBankClickListener implements View.OnClickListener {

    final NearByActivity activity;

    NearByBankClickListener(final NearByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The category is stored before the check, so it holds on the interstitialAd.show() path too.
        activity.lastClicked = "mBanks";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // "geo:0,0?q=" makes the maps app run a search for the query text instead of centring
            // on the given coordinates.
            activity.mapUri = Uri.parse("geo:0,0?q=banks");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            // The intent is bound to the Google Maps package, so no app chooser appears. The URI
            // and intent stay in the activity's mapUri and mapIntent fields.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }

}

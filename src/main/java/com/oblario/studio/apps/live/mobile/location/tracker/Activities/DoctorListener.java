/*
 * Stores "mDoctor" in NearByActivity.lastClicked and shows a loaded interstitial, so the Doctor
 * search waits for the ad's close. Without a loaded ad it opens right away.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DoctorListener implements View.OnClickListener{

    final NearByActivity activity;

    DoctorListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mDoctor";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.mapUri = Uri.parse("geo:0,0?q=Doctor");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // Throws ActivityNotFoundException if Google Maps is not installed, because the intent
            // is tied to that package.
            activity.startActivity(activity.mapIntent);
        }
    }
}

/*
 * Tags the tap "mHospital" on NearByActivity. A loaded interstitial is then shown and the search
 * is deferred to AdClosedSearchListener, which builds the same geo:0,0?q=hospitals uri.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HospitalListener implements View.OnClickListener{

    final NearByActivity activity;

    HospitalListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mHospital";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // Used when no ad has loaded, so the user still gets the search without waiting.
            activity.mapUri = Uri.parse("geo:0,0?q=hospitals");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

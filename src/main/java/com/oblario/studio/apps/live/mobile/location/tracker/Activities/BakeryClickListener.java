/*
 * Bakery button on NearByActivity: each click writes lastClicked, then shows the loaded
 * interstitial or opens a bakery map search.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BakeryClickListener implements View.OnClickListener {
    NearByActivity activity;

    BakeryClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before the branch, so the tag is recorded even when the interstitial takes
        // the click.
        activity.lastClicked = "mBakery";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The uri and intent are stored on the activity's shared fields, so they replace
            // whatever the last map click left there.
            activity.mapUri = Uri.parse("geo:0,0?q=Bakery");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

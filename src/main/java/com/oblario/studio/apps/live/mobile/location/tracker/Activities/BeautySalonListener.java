/*
 * Handles a tap on the beauty salon choice by first storing the tag "mBeautySalon" on
 * NearByActivity, the string AdClosedSearchListener reads when an ad closes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BeautySalonListener implements View.OnClickListener{

    final NearByActivity activity;

    BeautySalonListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.lastClicked = "mBeautySalon";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // With no ad loaded the search opens at once, under the query "Hair Care" rather than
            // the tag's wording.
            activity.mapUri = Uri.parse("geo:0,0?q=Hair Care");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

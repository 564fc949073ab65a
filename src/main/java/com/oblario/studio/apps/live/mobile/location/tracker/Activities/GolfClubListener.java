/*
 * Opens a Google Maps "Golf Club" search on each tap with no interstitial in between. lastClicked
 * is left as it was, and the shared mapUri and mapIntent fields are overwritten.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GolfClubListener implements View.OnClickListener{

    final NearByActivity activity;

    GolfClubListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mapUri = Uri.parse("geo:0,0?q=Golf Club");
        activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
        activity.mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(activity.mapIntent);
    }
}

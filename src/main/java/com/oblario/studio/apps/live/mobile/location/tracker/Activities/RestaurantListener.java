/*
 * Opens a Google Maps "restaurant" search on every tap with no interstitial and never sets
 * lastClicked. It overwrites the shared mapUri and mapIntent fields of NearByActivity each time.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RestaurantListener implements View.OnClickListener{

    final NearByActivity activity;

    RestaurantListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mapUri = Uri.parse("geo:0,0?q=restaurant");
        activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
        activity.mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(activity.mapIntent);
    }
}

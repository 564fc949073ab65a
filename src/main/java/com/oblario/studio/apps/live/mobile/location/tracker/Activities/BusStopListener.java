/*
 * Opens a Google Maps "Bus Stop" search immediately on every tap, without an ad and without
 * setting lastClicked. A missing Maps app makes startActivity throw ActivityNotFoundException.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BusStopListener implements View.OnClickListener{

    final NearByActivity activity;

    BusStopListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mapUri = Uri.parse("geo:0,0?q=Bus Stop");
        activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
        activity.mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(activity.mapIntent);
    }
}

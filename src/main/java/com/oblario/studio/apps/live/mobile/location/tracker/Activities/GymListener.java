/*
 * Starts a Google Maps search for "Gym" directly on every tap and shows no ad. It leaves
 * lastClicked unchanged and replaces the activity's mapUri and mapIntent with its own values.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GymListener implements View.OnClickListener{

    final NearByActivity activity;

    GymListener(NearByActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mapUri = Uri.parse("geo:0,0?q=Gym");
        activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
        activity.mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(activity.mapIntent);
    }
}

package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Post-office button. It records lastClicked before the branch, so the tag is set even when show()
 * takes the click.
 */
class PostOfficeClickListener implements View.OnClickListener {
    NearByActivity activity;

    PostOfficeClickListener(NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastClicked = "mPostOffice";
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The query term is "postoffices". setPackage restricts the intent to the Google Maps
            // app.
            activity.mapUri = Uri.parse("geo:0,0?q=postoffices");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }
    }
}

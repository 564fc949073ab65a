package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BookStoreListener implements View.OnClickListener{

    final NearByActivity activity;

    BookStoreListener(NearByActivity activity){
        this.activity = activity;
    }
    /**
     * Opens the Book Store search directly on every click, with no ad and without touching
     * activity.lastClicked.
     */
    @Override
    public void onClick(View v) {
        activity.mapUri = Uri.parse("geo:0,0?q=Book Store");
        activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
        activity.mapIntent.setPackage("com.google.android.apps.maps");
        activity.startActivity(activity.mapIntent);
    }
}

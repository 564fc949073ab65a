/*
 * Works like the first link button but uses hdVideoAppPackage. On click it fires an ACTION_VIEW
 * intent for marketUrlPrefix followed by that package, shows no ad and keeps the main screen open.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FirstMainSecondLinkClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainSecondLinkClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.marketUrlPrefix + activity.hdVideoAppPackage)));

    }

}

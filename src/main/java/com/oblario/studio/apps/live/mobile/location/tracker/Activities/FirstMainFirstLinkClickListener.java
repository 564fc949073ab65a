/*
 * On click, fires an ACTION_VIEW intent for marketUrlPrefix followed by gpsRouteAppPackage, so the
 * system picks the app that handles that URI. No ad is shown and the main screen stays open.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FirstMainFirstLinkClickListener implements View.OnClickListener {

    final FirstMainActivity activity;

    FirstMainFirstLinkClickListener(final FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.marketUrlPrefix + activity.gpsRouteAppPackage)));
    }

}

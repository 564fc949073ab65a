/*
 * Handles the close of an interstitial on the tracking screen. It requests a fresh ad, then
 * completes the action that led to the ad. "back" returns to FirstMainActivity and finishes
 * tracking; "clearmap" wipes the map held by TrackingFragment.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;

import com.oblario.studio.apps.live.mobile.location.tracker.ui.TrackingFragment;
import com.google.android.gms.ads.AdListener;

class TrackingAdCloseListener extends AdListener {

    final TrackingActivity activity;

    TrackingAdCloseListener(final TrackingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Called before the branch, so a new ad is requested on every close, whatever the action.
        activity.loadAdRequest();
        // lastAction must be non-null here; any value other than "back" or "clearmap" only runs
        // loadAdRequest().
        if (activity.lastAction.equals("back")) {
            activity.startActivity(new Intent(activity.getBaseContext(), FirstMainActivity.class));
            activity.finish();
        } else {
            if (activity.lastAction.equals("clearmap")) {
                // map is a static field on TrackingFragment, so it is checked for null before
                // clearing.
                if (TrackingFragment.map != null) {
                    TrackingFragment.map.clear();
                }
            }
        }
    }

}

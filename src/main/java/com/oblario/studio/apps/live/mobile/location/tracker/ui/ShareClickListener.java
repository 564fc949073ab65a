/*
 * Share-button handler that offers a plain-text message linking to this app's Play Store page
 * through the system chooser.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final TrackingFragment fragment;

    ShareClickListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The link is built from the package name at run time, so it follows the installed
        // application id.
        String shareBody = "Download this Application from https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Live Mobile Location Tracker");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser lists every app that accepts ACTION_SEND with text/plain.
        fragment.getActivity().startActivity(Intent.createChooser(sharingIntent, "Share App"));
    }
}

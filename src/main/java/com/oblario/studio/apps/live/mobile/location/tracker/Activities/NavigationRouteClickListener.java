/*
 * Handles the route button. With no route drawn and both ends known, it shows the route panel,
 * starts a DirectionsTask for the directions URL and sets routeShown. With a route already drawn
 * it only recentres on the origin. The place callbacks set or clear routeShown, which decides the
 * branch for the next tap.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class NavigationRouteClickListener implements View.OnClickListener {

    final NavigationActivity activity;

    NavigationRouteClickListener(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Later taps only refocus the camera on the origin at zoom 18; no new directions request
        // is made.
        if (activity.routeShown) {
            if (activity.originLatLng != null && activity.destinationLatLng != null) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(activity.originLatLng));
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.originLatLng.latitude, activity.originLatLng.longitude), 18));
            }
        } else {
            if ((activity.destinationLatLng != null) && (activity.originLatLng != null)) {
                // The search-to-route panel swap happens only while the panel is still hidden;
                // later requests leave the layout as it is.
                if (activity.routeInfoLayout.getVisibility() == View.GONE) {
                    activity.destinationText.setText(activity.destinationName);
                    activity.routeInfoLayout.setVisibility(View.VISIBLE);
                    activity.searchLayout.setVisibility(View.GONE);
                }
                LatLng origin = activity.originLatLng;
                LatLng dest = activity.destinationLatLng;

                String url = NavigationActivity.buildDirectionsUrl(activity, origin, dest);

                DirectionsTask directionsTask = new DirectionsTask(activity);

                // routeShown is set right after the task is started, whatever the task later
                // returns.
                directionsTask.execute(url);

                activity.routeShown = true;
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(activity.originLatLng));
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.originLatLng.latitude, activity.originLatLng.longitude), 18));

            } else {
                // Shown whenever either end is missing, although the text names only the
                // destination.
                Toast.makeText(activity, "Pleae enter Destination!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

/*
 * Receives the place-details result for a picked place and makes it the destination. It stores
 * only destinationLatLng and requests directions if an origin is already known. It then redraws
 * both markers on a cleared map and fits the camera to both points. A failed status is only logged
 * and changes nothing.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.util.Log;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Unlike NavigationFirstPlaceCallback, this callback does not set destinationName and does not
 * reset routeShown before clearing the map.
 */
class NavigationStopPlaceCallback implements ResultCallback {

    final NavigationActivity activity;

    NavigationStopPlaceCallback(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Result r) {
        // The cast assumes a PlaceBuffer, the result type of getPlaceById.
        onPlaceResult((PlaceBuffer) r);
    }

    public void onPlaceResult(PlaceBuffer places) {
        if (!places.getStatus().isSuccess()) {

            Log.e("Gps", "Place query did not complete. Error: " + places.getStatus().toString());
            places.release();
        } else {
            // Selecting the first object buffer.
            final Place place = places.get(0);

            activity.destinationLatLng = place.getLatLng();

            // The destination was just assigned, so whether directions start depends on an origin
            // having been picked earlier.
            if ((activity.destinationLatLng != null) && (activity.originLatLng != null)) {

                LatLng origin = activity.originLatLng;
                LatLng dest = activity.destinationLatLng;

                String url = NavigationActivity.buildDirectionsUrl(activity, origin, dest);

                DirectionsTask directionsTask = new DirectionsTask(activity);

                directionsTask.execute(url);

                // Marks the route as requested, so the next route-button tap only recentres on the
                // origin.
                activity.routeShown = true;

            }

            // Clears the previous destination marker and other overlays; both markers are then
            // added again.
            activity.googleMap.clear();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(place.getLatLng());
            // The destination gets pin_stop with title "To", and the origin added below gets
            // pin_start with "From".
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_stop));
            markerOptions.title("To");
            activity.googleMap.addMarker(markerOptions);

            // Before any origin is known, only the destination is marked.
            if (activity.originLatLng != null) {
                MarkerOptions markerOptions2 = new MarkerOptions();
                markerOptions2.position(activity.originLatLng);
                markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_start));
                markerOptions2.title("From");
                activity.googleMap.addMarker(markerOptions2);
            }

            Log.i("Gps", "Place details received: " + place.getAddress());
            try {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(activity.destinationLatLng);

                // Worked example: a destination at (51.5, -0.1) and an origin at (51.4, -0.2) give
                // bounds from (51.4, -0.2) to (51.5, -0.1).
                builder.include(activity.originLatLng);

                LatLngBounds bounds = builder.build();
                // 200 is the padding in pixels between those bounds and the map edges.
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));

            } catch (Exception e) {
                // If building the bounds or the camera update throws, the error is printed and
                // only the camera move is skipped; the markers stay.
                e.printStackTrace();
            }

            // Reached on both success and error paths, so places.release() runs once per result.
            places.release();

        }
    }

}

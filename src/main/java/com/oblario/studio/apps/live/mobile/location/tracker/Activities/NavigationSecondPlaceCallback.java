/*
 * Receives the place-details result for a picked place and makes it the origin. It requests
 * directions if a destination is already stored, redraws the origin and destination markers on a
 * cleared map, and fits the camera to both points. A failed status is only logged and leaves the
 * stored origin as it was.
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
 * Same flow as NavigationStopPlaceCallback with the roles swapped: this one writes originLatLng
 * and draws the origin with pin_start.
 */
class NavigationSecondPlaceCallback implements ResultCallback {

    final NavigationActivity activity;

    NavigationSecondPlaceCallback(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Result r) {
        // The cast assumes the result comes from getPlaceById, which yields a PlaceBuffer.
        onPlaceResult((PlaceBuffer) r);
    }

    public void onPlaceResult(PlaceBuffer places) {
        if (!places.getStatus().isSuccess()) {

            Log.e("Gps", "Place query did not complete. Error: " + places.getStatus().toString());
            places.release();
        } else {
            // Selecting the first object buffer.
            final Place place = places.get(0);

            activity.originLatLng = place.getLatLng();

            // The origin was just assigned, so whether directions start depends on a destination
            // having been picked earlier.
            if ((activity.destinationLatLng != null) && (activity.originLatLng != null)) {

                LatLng origin = activity.originLatLng;
                LatLng dest = activity.destinationLatLng;

                String url = NavigationActivity.buildDirectionsUrl(activity, origin, dest);

                DirectionsTask directionsTask = new DirectionsTask(activity);

                directionsTask.execute(url);

                // Set so the next route-button tap only recentres instead of requesting directions
                // again.
                activity.routeShown = true;

            }

            // Clears the earlier origin marker and any other overlays before the markers are drawn
            // again.
            activity.googleMap.clear();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(place.getLatLng());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_start));
            // The origin is titled with its address, while the destination marker below uses the
            // fixed title "To".
            markerOptions.title(place.getAddress().toString());
            activity.googleMap.addMarker(markerOptions);

            // The destination keeps its marker once the map is cleared for the new origin.
            if (activity.destinationLatLng != null) {
                MarkerOptions markerOptions2 = new MarkerOptions();
                markerOptions2.position(activity.destinationLatLng);
                markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_stop));
                markerOptions2.title("To");
                activity.googleMap.addMarker(markerOptions2);
            }

            Log.i("Gps", "Place details received: " + place.getAddress());
            try {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Worked example: an origin at (10, 20) and a destination at (12, 25) give bounds
                // from (10, 20) to (12, 25). The camera then fits that box.
                builder.include(activity.destinationLatLng);

                builder.include(activity.originLatLng);

                LatLngBounds bounds = builder.build();
                // 200 is the padding in pixels kept between the bounds and the map edges.
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));

            } catch (Exception e) {
                // If building the bounds or the camera update throws, only the camera move is
                // lost; the markers above are already on the map.
                e.printStackTrace();
            }

            // Called on the success path as on the error path, so each result reaches places.release()
            // once.
            places.release();

        }
    }

}

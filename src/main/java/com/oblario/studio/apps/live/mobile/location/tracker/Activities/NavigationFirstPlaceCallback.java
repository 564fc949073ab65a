/*
 * Receives the place-details result for a picked place and makes it the destination. On success it
 * stores the first place's position and name on NavigationActivity, wipes the map, resets
 * routeShown, then marks the place and zooms to it. On failure it only logs.
 * NavigationRouteClickListener later reads destinationLatLng, destinationName and routeShown.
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
import com.google.android.gms.maps.model.MarkerOptions;

class NavigationFirstPlaceCallback implements ResultCallback {

    final NavigationActivity activity;

    NavigationFirstPlaceCallback(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Result r) {
        // The cast assumes the pending result came from getPlaceById, which yields a PlaceBuffer;
        // any other Result type would throw ClassCastException.
        onPlaceResult((PlaceBuffer) r);
    }

    public void onPlaceResult(PlaceBuffer places) {
        // Both branches end with places.release(), so every path through here calls it once.
        if (!places.getStatus().isSuccess()) {

            Log.e("Gps", "Place query did not complete. Error: " + places.getStatus().toString());
            places.release();
        } else {

            // Clearing removes every marker and any drawn route polyline.
            activity.googleMap.clear();
            // Reset because the route is gone, so the next route-button tap requests directions
            // again instead of only recentring.
            activity.routeShown = false;

            // Selecting the first object buffer.
            final Place place = places.get(0);

            activity.destinationLatLng = place.getLatLng();
            // Kept for the route panel: NavigationRouteClickListener copies it into
            // destinationText.
            activity.destinationName = place.getName().toString();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(place.getLatLng());
            // This marker uses pin_start and the address as title; NavigationStopPlaceCallback
            // marks a destination with pin_stop and "To" instead.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_start));
            markerOptions.title(place.getAddress().toString());
            activity.googleMap.addMarker(markerOptions);
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
            // moveCamera jumps to the place, then animateCamera zooms to level 15 on the same
            // point.
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude), 15f));

            places.release();

        }
    }

}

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
        // The cast assumes this callback is only used for place lookups; any other Result type
        // throws ClassCastException.
        onPlaceResult((PlaceBuffer) r);
    }

    public void onPlaceResult(PlaceBuffer places) {
        // Both branches end with places.a(), so every path through here calls it once.
        if (!places.e().d()) {

            Log.e("Gps", "Place query did not complete. Error: " + places.e().toString());
            places.a();
        } else {

            activity.googleMap.clear();
            // A new destination makes the old route stale, so the next route click requests a
            // fresh one.
            activity.routeShown = false;

            // Selecting the first object buffer.
            final Place place = places.get(0);

            activity.destinationLatLng = place.d();
            // destinationName is what the route click later puts into destinationText.
            activity.destinationName = place.b().toString();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(place.d());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_start));
            markerOptions.title(place.c().toString());
            activity.googleMap.addMarker(markerOptions);
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(place.d()));
            // Zoom 15f is wider than the 18 used when recentring on the origin for a route.
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.d().latitude, place.d().longitude), 15f));

            places.a();

        }
    }

}

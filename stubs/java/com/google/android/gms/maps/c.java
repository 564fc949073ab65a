/*
 * Renderer stand-in for the maps service's map: it draws nothing and keeps the markers,
 * polylines, camera and my-location flag it is given, until b() clears the markers and polylines.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class c {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<com.google.android.gms.maps.model.f> polylines = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;
    public g myLocationButtonListener;
    public f mapClickListener;

    c() {
    }

    public void a(g listener) {
        myLocationButtonListener = listener;
    }

    public void a(f listener) {
        mapClickListener = listener;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Moves the camera. */
    public void b(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = update.zoom;
        }
    }

    /** Animates the camera: the stand-in moves it at once. */
    public void a(CameraUpdate update) {
        b(update);
    }

    /** Removes all markers and polylines. */
    public void b() {
        markers.clear();
        polylines.clear();
    }

    /** Adds a marker; as on the real map, one without a position is refused. */
    public void a(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        markers.add(options);
    }

    public com.google.android.gms.maps.model.f a(PolylineOptions options) {
        com.google.android.gms.maps.model.f polyline = new com.google.android.gms.maps.model.f(options);
        polylines.add(polyline);
        return polyline;
    }
}

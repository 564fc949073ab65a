/*
 * Renderer stand-in for the maps service's map: it draws nothing and keeps the markers,
 * polylines, camera and my-location flag it is given, until clear() removes the markers and
 * polylines.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;
    public OnMyLocationButtonClickListener myLocationButtonListener;
    public OnMapClickListener mapClickListener;

    GoogleMap() {
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = update.zoom;
        }
    }

    /** The stand-in moves the camera at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Removes all markers and polylines. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** As on the real map, a marker without a position is refused. */
    public void addMarker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        markers.add(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** True consumes the click. */
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }
}

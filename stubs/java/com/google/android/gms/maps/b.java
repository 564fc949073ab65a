/*
 * Renderer stand-in for the camera update factory under its short name: hands on to it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b {

    public static CameraUpdate a(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }

    public static CameraUpdate a(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}

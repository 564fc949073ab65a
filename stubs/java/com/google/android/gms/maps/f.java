/*
 * Stand-in for the maps service's map click listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface f {
    void a(LatLng latLng);
}

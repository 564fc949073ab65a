/*
 * Stand-in for the marker image factory under its short name: hands on to it.
 */
package com.google.android.gms.maps.model;

public final class b {

    public static BitmapDescriptor a(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }
}

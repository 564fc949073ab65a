/*
 * Stand-in for the maps service's polyline options: points, colour and width.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    float width = 10f;

    /** Sets the colour. */
    public PolylineOptions a(int color) {
        this.color = color;
        return this;
    }

    /** Sets the width. */
    public PolylineOptions a(float width) {
        this.width = width;
        return this;
    }

    /** Adds a point. */
    public PolylineOptions a(LatLng point) {
        points.add(point);
        return this;
    }

    /** Adds points. */
    public PolylineOptions a(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}

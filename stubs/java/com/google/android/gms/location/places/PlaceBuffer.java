/*
 * Small replacement of the places service's place buffer: e() status, get(i) a place, a() release.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class PlaceBuffer implements Result {
    private final Status status;
    private final List<Place> places;

    PlaceBuffer(Status status, List<Place> places) {
        this.status = status;
        this.places = places;
    }

    @Override
    public Status e() {
        return status;
    }

    public Place get(int index) {
        return places.get(index);
    }

    /** Releases the buffer. */
    public void a() {
    }
}

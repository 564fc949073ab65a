/*
 * Small replacement of the places service: GeoDataApi is its place data API, over the places.tsv file in
 * stubs/resources.
 */
package com.google.android.gms.location.places;

public final class Places {
    public static final GeoDataApi GeoDataApi = new GeoDataApi();
}

/*
 * Small replacement of the places service's data API: autocomplete and lookup by id over the
 * places.tsv file in stubs/resources (id, name, address, latitude, longitude; tab-separated).
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoDataApi {
    private List<Place> places;

    GeoDataApi() {
    }

    private synchronized List<Place> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    GeoDataApi.class.getResourceAsStream("/places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    places.add(new Place(f[0], f[1], f[2], new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /** Looks up places by id; an unknown id gives a buffer whose status is not a success. */
    public PendingResult getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (Place place : places()) {
                if (place.id.equals(id)) {
                    found.add(place);
                }
            }
        }
        boolean all = found.size() == placeIds.length;
        return new PendingResult(new PlaceBuffer(new Status(all ? "SUCCESS" : "NOT_FOUND"), all ? found : new ArrayList<>()));
    }

    /** The places whose name or address contains the query, ignoring case. */
    public List<AutocompletePrediction> getAutocompletePredictions(GoogleApiClient client, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : places()) {
            if (place.name.toLowerCase(Locale.ROOT).contains(q) || place.address.toLowerCase(Locale.ROOT).contains(q)) {
                predictions.add(new AutocompletePrediction(place.id, place.name));
            }
        }
        return predictions;
    }
}

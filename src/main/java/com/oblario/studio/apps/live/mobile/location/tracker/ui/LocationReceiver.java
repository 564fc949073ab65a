/*
 * Handles each "location" broadcast during a recording: it rebuilds the fragment's point lists
 * from the received "lat,lng" strings, extends the live polyline by the newest point and shows the
 * distance.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

class LocationReceiver extends BroadcastReceiver {

    final TrackingFragment fragment;

    LocationReceiver(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both lists are rebuilt from scratch because each broadcast carries the whole route so
        // far.
        fragment.points.clear();
        fragment.pointStrings.clear();
        ArrayList<String> received = intent.getStringArrayListExtra("points");
        // A copy, as a broadcast parcelled between processes gives: the next clear() must not
        // empty the service's own list.
        fragment.pointStrings = new ArrayList<String>(received);
        int distance = intent.getIntExtra("distance", 0);
        // Each point arrives as "lat,lng"
        for (int i = 0; i < received.size(); i++) {
            String latLng[] = received.get(i).split(",");
            fragment.points.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
        }

        // Only the newest point is appended to the shared polylineOptions, so that object holds
        // the whole line across broadcasts.
        String last[] = received.get(received.size() - 1).split(",");
        fragment.polylineOptions.add(new LatLng(Double.parseDouble(last[0]), Double.parseDouble(last[1])));
        fragment.polyline = TrackingFragment.map.addPolyline(fragment.polylineOptions);
        // Distances are in metres; integer division truncates, so 2500 shows as "2Km".
        if (distance < 1000) {
            fragment.distanceView.setText(String.valueOf(distance) + "m");
        } else {
            fragment.distanceView.setText(String.valueOf(distance / 1000) + "Km");
        }
        fragment.distance = distance;
    }
}

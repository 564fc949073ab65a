/*
 * Draws a saved route on the shared map when a "points" broadcast arrives. It clears the map and
 * parses the point string into LatLng values. It then adds a red polyline with start and end
 * markers. The string comes from PointsClickListener in the format that StopClickListener writes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

class PointsReceiver extends BroadcastReceiver {

    final TrackingFragment fragment;

    PointsReceiver(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Clearing first removes the live track or an earlier route, so one route is shown at a
        // time.
        if (TrackingFragment.map != null) {
            TrackingFragment.map.clear();
        }
        ArrayList<LatLng> points = new ArrayList();
        String pointsText = intent.getStringExtra("point");
        // Points are "lat,lng" pairs joined by ':' with a trailing ':'; a missing or malformed
        // extra draws nothing.
        if (pointsText != null && pointsText.length() > 1) {
            // Example: "1.5,2.5:3.0,4.0:" loses its final ':' and splits into "1.5,2.5" and
            // "3.0,4.0", giving two points.
            String pairs[] = pointsText.substring(0, pointsText.length() - 1).split(":");
            try {
                for (int i = 0; i < pairs.length; i++) {
                    String latLng[] = pairs[i].split(",");
                    points.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // Returning here leaves the map cleared and draws nothing, not even the pairs
                // parsed before the bad one.
                return;
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(Color.RED);
            polylineOptions.width(5f);
            polylineOptions.addAll(points);
            TrackingFragment.map.addPolyline(polylineOptions);
            MarkerOptions startMarker = new MarkerOptions();
            MarkerOptions endMarker = new MarkerOptions();
            // The first pair marks the start and the last marks the end; with a single pair both
            // markers sit on the same spot.
            startMarker.position(points.get(0));
            endMarker.position(points.get(points.size() - 1));
            startMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_start));
            endMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_stop));
            startMarker.title("Start");
            endMarker.title("End");
            TrackingFragment.map.addMarker(startMarker);
            TrackingFragment.map.addMarker(endMarker);
        }
    }
}

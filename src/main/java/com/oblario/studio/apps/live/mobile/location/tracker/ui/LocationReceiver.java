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
        fragment.points.clear();
        fragment.pointStrings.clear();
        ArrayList<String> temp = intent.getStringArrayListExtra("points");
        // A copy, as a broadcast parcelled between processes gives: the next clear() must not
        // empty the service's own list.
        fragment.pointStrings = new ArrayList<String>(temp);
        int distance = intent.getIntExtra("distance", 0);
        // Each point arrives as "lat,lng"
        for (int i = 0; i < temp.size(); i++) {
            String st[] = temp.get(i).split(",");
            fragment.points.add(new LatLng(Double.parseDouble(st[0]), Double.parseDouble(st[1])));
        }

        String ttsp[] = temp.get(temp.size() - 1).split(",");
        fragment.polylineOptions.add(new LatLng(Double.parseDouble(ttsp[0]), Double.parseDouble(ttsp[1])));
        fragment.polyline = TrackingFragment.map.addPolyline(fragment.polylineOptions);
        if (distance < 1000) {
            fragment.distanceView.setText(String.valueOf(distance) + "m");
        } else {
            fragment.distanceView.setText(String.valueOf(distance / 1000) + "Km");
        }
        fragment.distance = distance;
    }
}

/*
 * Receives location fixes for TrackingService and turns them into route state that the rest of the
 * app can read. Each fix is stored in the service's points list as a "lat,lng" string and shown in
 * the ongoing notification. It is then broadcast, within the app's own package only, under the
 * "location" action together with service.time. From the second fix on, the two newest stored
 * strings are parsed back into coordinates and the gap between them is added to service.distance,
 * which the broadcast carries as whole metres.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.TrackingService;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

public class LocationUpdateListener implements LocationListener {
    final TrackingService service;
    /** Keeps the service whose route state is updated. */
    public LocationUpdateListener(TrackingService service) {
        this.service=service;
    }

    /**
     * Records the new point, updates the notification and broadcasts the route.
     * @param location Location
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.i("******Service********", "Location changed");

        if (location != null) {
            // The text is latitude and longitude joined by a comma, e.g. 51.5,-0.12, which is the
            // same string added to points on the next line.
            service.showNotification(String.valueOf(location.getLatitude()+"," + location.getLongitude()));
            service.points.add(String.valueOf(location.getLatitude()+"," + location.getLongitude()));
            Intent intent1;
            // With one point there is no segment yet, so the else branch broadcasts without a
            // distance extra.
            if (service.points.size() >= 2){


                // Coordinates come from the stored strings rather than from location, so the
                // segment always runs between the two newest entries in points.
                String lastpoint[] = service.points.get(service.points.size() -1).toString().split(",");
                String secondlast [] = service.points.get(service.points.size() - 2).toString().split(",");

                LatLng point1 = new LatLng(Double.parseDouble(lastpoint[0]), Double.parseDouble(lastpoint[1]));
                LatLng point2 = new LatLng(Double.parseDouble(secondlast[0]), Double.parseDouble(secondlast[1]));

                Location locations_to =new Location("A");
                locations_to.setLatitude(point1.latitude);
                locations_to.setLongitude(point1.longitude);

                Location locations_from=new Location("A");
                locations_from.setLatitude(point2.latitude);
                locations_from.setLongitude(point2.longitude);
                try {

                    // distanceTo returns metres as a float; the sum keeps the fractions and only the
                    // broadcast cuts it to whole metres.
                    service.distance = locations_to.distanceTo(locations_from)+ service.distance;
                    // If anything in this block throws, the broadcast is skipped for this fix, but
                    // the point is already in points and the next fix still measures from it.
                    intent1 = new Intent().setAction("location").putStringArrayListExtra("points", service.points).putExtra("distance", (int) service.distance).putExtra("time" ,service.time)
                            .setPackage(service.getPackageName());
                    service.sendBroadcast(intent1);
                }catch (Exception e){}
            }else {
                intent1 =  new Intent().setAction("location").putStringArrayListExtra("points", service.points).putExtra("time" ,service.time)
                        .setPackage(service.getPackageName());
                service.sendBroadcast(intent1);
            }

        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
        Toast.makeText(service.getApplicationContext(), "Gps Enabled", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String s) {
        Toast.makeText(service.getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT).show();
    }
}

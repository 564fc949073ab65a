/*
 * Runs as a started service that records the device's route from GPS fixes. onStart obtains the
 * location and notification managers, creates one LocationUpdateListener and, when the GPS
 * provider is on and a location permission is held, subscribes it. That listener then calls
 * showNotification, fills points and distance, and broadcasts them. The first showNotification
 * call moves the service to the foreground under notification id 15. onDestroy cancels the
 * matching alarm and, when a location permission is held, removes the listener's updates and drops
 * the notification.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.TrackingService;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import java.util.ArrayList;

public class TrackingService extends Service  implements LocationListener {
    Notification notification;
    NotificationManager notificationManager;
    LocationManager locationManager;
    String time;
    /**
     * Holds the route as "lat,lng" strings in arrival order; LocationUpdateListener appends to it
     * and sends it as a string list extra.
     */
    ArrayList points = new ArrayList<String>();
    /**
     * Running route length in metres, increased by LocationUpdateListener on each fix after the
     * first.
     */
    float distance = 0;
    public static int instanceCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Cancels any alarm whose PendingIntent matches this one, meaning the same service class and
     * request code 0; TrackingActivity.context must be non-null when this runs.
     */
    public static void cancelAlarm() {
        Intent intent = new Intent(TrackingActivity.context, TrackingService.class);
        final PendingIntent pIntent = PendingIntent.getService(
                TrackingActivity.context, 0, intent, 0);
        AlarmManager alarm = (AlarmManager) TrackingActivity.context
                .getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAlarm();
        // check permission has been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // locationManager is only assigned in onStart, so this path assumes the service was
            // started before it is destroyed.
            locationManager.removeUpdates( locationListener );
            stopForeground(true);
            // Id 15 matches the id that showNotification posts and passes to startForeground.
            notificationManager.cancel(15);

        }
    }

    public LocationUpdateListener locationListener;

    @Override
    public void onStart(Intent intent, int startId)
    {

        // The managers are fetched on every start, not in onCreate; the listener is made once, so a
        // second start renews its request instead of adding another listener.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (locationListener == null) locationListener=new LocationUpdateListener(this);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Only the GPS provider is subscribed; when it is off at start, no updates are requested
        // and nothing is recorded until onStart runs again.
        if (isGPSEnabled) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission nothing is requested.
                return;
            }

            // Asks for fixes at least 10 ms apart and after at least 1 m of movement, delivered to
            // locationListener rather than to this service's own empty callbacks.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 1, locationListener);
        }
    }

    /**
     * Called on each fix: rebuilds the notification with the latest coordinates, reposts it under
     * id 15 and keeps the service in the foreground; tapping the notification opens
     * TrackingActivity.
     */
    final void showNotification(String location) {

        Intent intent = new Intent(getBaseContext(),
                TrackingActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
                intent, 0);
        Notification.Builder builder = new Notification.Builder(
                getApplicationContext());
        builder.setContentInfo("");
        builder.setAutoCancel(false);
        builder.setTicker("Start location");
        builder.setContentTitle("Start Recording Location");
        builder.setContentText(location);
        builder.setSmallIcon(R.drawable.notificationicon);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher));
        builder.setContentIntent(pendingIntent);
        // The notification is ongoing and auto-cancel is off, so the user cannot swipe it away
        // while tracking runs.
        builder.setOngoing(true);
        builder.setNumber(100);
        builder.build();

        notification = builder.build();
        notificationManager.notify(15, notification);

        startForeground(15, notification);

    }

    @Override
    public void onLocationChanged(Location locate) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
    }
}

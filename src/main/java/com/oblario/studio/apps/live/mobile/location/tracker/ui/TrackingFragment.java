/*
 * Runs the live tracking screen: a map, start and stop buttons, a recording timer and a distance
 * label. onCreateView restores a running recording, asks for location permission and requests
 * location updates. It also registers receivers for the "location" and "points" broadcasts and
 * wires the buttons; the map arrives later through onMapReady. Helper classes in this package work
 * on the fragment's package-private fields: LocationReceiver fills the point lists and polyline,
 * StopClickListener saves them, and TimerRunnable advances elapsedMillis on handler. onDestroy
 * removes the location updates and unregisters both receivers.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.TrackingService.TrackingService;
import com.oblario.studio.apps.live.mobile.location.tracker.permission.PermissionHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own location listener and as the map's ready, map-click and my-location-button
 * callback.
 */
public class TrackingFragment extends Fragment implements LocationListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback {

    View rootView;
    /**
     * Static so that receivers and listeners reach it as TrackingFragment.map; it is null until
     * onMapReady runs.
     */
    public static GoogleMap map;
    FloatingActionButton startButton;
    FloatingActionButton stopButton;
    TextView timeView;
    TextView distanceView;
    ImageView shareButton;
    BroadcastReceiver locationReceiver;
    BroadcastReceiver pointsReceiver;
    Polyline polyline;
    PolylineOptions polylineOptions;
    /**
     * Holds the LatLng values built by LocationReceiver; it is created in onCreateView and null
     * before that.
     */
    ArrayList points = null;
    /**
     * Holds the same route as "lat,lng" strings, which StopClickListener joins to save the route.
     */
    ArrayList pointStrings = null;
    /**
     * Created with the fragment, so it posts to the looper of the constructing thread; timer ticks
     * run there and update views.
     */
    final Handler handler = new Handler();
    /**
     * Milliseconds shown by TimerRunnable, advanced by 1000 each tick and reset to 0 on stop.
     */
    long elapsedMillis = 0;
    /**
     * Route length in metres from the last "location" broadcast.
     */
    int distance = 0;
    Runnable timerTask;
    private Location lastLocation;
    LocationManager locationManager;
    private boolean gpsEnabled;
    private boolean networkEnabled;
    private boolean locationUpdating = false;
    /**
     * Limits the provider-disabled alert to one showing per fragment instance.
     */
    boolean gpsAlertShown = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.map_layout, null);
        // initViews runs first because it creates timerTask and finds the buttons that later lines
        // attach listeners to.
        initViews();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        requestLocationPermission();
        // With an active network, both the GPS and network providers feed this fragment; without
        // one, requestGpsUpdates requests GPS updates.
        if (isNetworkAvailable()) {
            toggleLocationUpdates(true);
        } else {
            requestGpsUpdates();
        }
        // These must exist before the receivers below are registered, since LocationReceiver
        // clears and fills them.
        points = new ArrayList();
        pointStrings = new ArrayList();
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.RED);
        polylineOptions.width(5f);

        locationReceiver = new LocationReceiver(this);
        pointsReceiver = new PointsReceiver(this);

        // Registered with plain action filters; onDestroy unregisters both.
        TrackingActivity.activity.registerReceiver(locationReceiver, new IntentFilter("location"));
        TrackingActivity.activity.registerReceiver(pointsReceiver, new IntentFilter("points"));
        startButton.setOnClickListener(new StartClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is delivered asynchronously to onMapReady.
        mapFragment.getMapAsync(this);
        shareButton.setOnClickListener(new ShareClickListener(this));
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMyLocationButtonClickListener(this);
        map.setOnMapClickListener(this);
        startLocationTracking();
        // Calling onResume here reruns its map-dependent setup, which is skipped when the
        // lifecycle resume happens before the map exists.
        onResume();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default behaviour of centring on the user's location.
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {

        LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // Fixes move the camera only while TrackingService is listed as running; otherwise they
        // are ignored.
        if (map != null && isServiceRunning(TrackingService.class)) {
            // An instant move to the fix is followed by an animated zoom to level 15 on the same
            // point.
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                    location.getLongitude())));
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                    location.getLongitude()), 15f));
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        try {
            // gpsAlertShown is set before the dialog is built, so a failed showing is not retried;
            // any exception in this block is ignored.
            if (!gpsAlertShown) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                gpsAlertShown = true;
                builder.setMessage("GPS is not Enable\nEnable GPS for Proper Functioning")
                        .setPositiveButton("Enable GPS in Settings",
                                new SettingsDialogListener(this))
                        .setNegativeButton("Cancel", new CancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again because onMapReady also calls this method directly, outside the lifecycle.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without a map nothing more happens; onMapReady calls back in once the map exists.
        if (map != null) {
            // Missing fine-location permission goes to PermissionHelper with request code 1
            // instead of enabling the location layer.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissionWithRationale(TrackingActivity.activity,
                        1, Manifest.permission.ACCESS_FINE_LOCATION, true);
            } else {
                if (map != null) {
                    map.setMyLocationEnabled(true);
                    // These locals shadow the fields of the same names, which keep the values set
                    // by toggleLocationUpdates.
                    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    if (gpsEnabled) {
                        // GPS fixes reach onLocationChanged at most every 5 seconds and 100
                        // metres.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 100, this);
                    }
                    // The last GPS fix, if there is one, centres the map at zoom 18, closer than
                    // the 15 used while tracking.
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {
                        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 18f));
                    }
                }
            }
        }
    }

    private boolean isNetworkAvailable() {
        // Any active network, of any type, makes this true.
        return ((ConnectivityManager) TrackingActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    private void requestGpsUpdates() {
        try {
            // Either fine or coarse permission is enough to request updates.
            if (ActivityCompat.checkSelfPermission(TrackingActivity.context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED

                    || ActivityCompat.checkSelfPermission(TrackingActivity.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                // These updates go to the object in TrackingActivity.context cast to
                // LocationListener, not to this fragment, at most every 30 seconds and 50 metres;
                // any exception shows a "GPS not Found" toast.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        30000, 50, (LocationListener) TrackingActivity.context);
            }
        } catch (Exception e) {
            Toast.makeText(TrackingActivity.context, "GPS not Found", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        startButton = (FloatingActionButton) rootView.findViewById(R.id.start);
        stopButton = (FloatingActionButton) rootView.findViewById(R.id.stop);
        timeView = (TextView) rootView.findViewById(R.id.mTimeTotal);
        distanceView = (TextView) rootView.findViewById(R.id.mDistance);
        shareButton = (ImageView) rootView.findViewById(R.id.mShareApp);
        timerTask = new TimerRunnable(this);
        SharedPreferences sharedPreferences = getContext()
                .getSharedPreferences("gpstracker", Context.MODE_PRIVATE);
        // A recording is still running: restore the buttons and resume the timer
        if (sharedPreferences.getBoolean("rec", false)) {
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            // Example: a stored start of "10:00:00 AM" and a current time of "10:05:30 AM" give
            // 330000 ms, so the timer resumes at 00:05:30.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            Date stopDate;
            try {
                // Both strings are parsed with the same pattern, so only times of day are
                // compared.
                stopDate = sdf.parse(sharedPreferences.getString("startrectime", ""));
                Date startDate = sdf.parse(currentDateandTime);
                elapsedMillis = startDate.getTime() - stopDate.getTime();
                handler.postDelayed(timerTask, 50);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the same permission and GPS checks as onResume but does not move the camera;
     * onMapReady calls it once the map exists.
     */
    private void startLocationTracking() {
        if (ContextCompat.checkSelfPermission(TrackingActivity.activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissionWithRationale(TrackingActivity.activity, 1,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else {
            if (map != null) {
                map.setMyLocationEnabled(true);
                boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 100, this);
                }
            }
        }
    }

    /**
     * Uses the fragment's own requestPermissions with request code 0, so the result is delivered
     * to this fragment.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(TrackingActivity.context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    /**
     * With true it records the provider states and, given fine or coarse permission, subscribes
     * this fragment to GPS and network fixes with zero minimum time and distance; with false it
     * removes every update request that uses this fragment as listener.
     */
    private void toggleLocationUpdates(boolean enable) {
        if (enable) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (ActivityCompat.checkSelfPermission(TrackingActivity.context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED

                    || ActivityCompat.checkSelfPermission(TrackingActivity.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Set only when the update requests are actually made.
                locationUpdating = true;
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
        } else {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates to this fragment, then unregisters the two receivers added in
        // onCreateView.
        toggleLocationUpdates(false);
        TrackingActivity.context.unregisterReceiver(locationReceiver);
        TrackingActivity.context.unregisterReceiver(pointsReceiver);
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) TrackingActivity.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares each running service's class name with the fully qualified name of the given
        // class and returns true at the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.permission.PermissionDeniedDialog;
import com.oblario.studio.apps.live.mobile.location.tracker.permission.PermissionHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows the device position on a map and follows GPS fixes once fine location permission is held.
 */
public class MyCurrentLocation extends AppCompatActivity implements LocationListener,
        ActivityCompat.OnRequestPermissionsResultCallback, GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback {
    LinearLayout adViewLayout;
    InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    LocationManager locationManager;
    private GoogleMap map;

    /**
     * Flag indicating whether a requested permission has been denied after returning in
     * {@link #onRequestPermissionsResult(int, String[], int[])}.
     */
    private boolean pendingGpsDialog = false;

    /**
     * Enables the My Location layer and starts GPS updates if the fine location permission
     * has been granted, otherwise requests the permission.
     */
    private void startLocationUpdates() {
        // Enable the my location layer if the permission has been granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in onRequestPermissionsResult, or the grant
            // never restarts updates.
            PermissionHelper.requestPermissionWithRationale(MyCurrentLocation.this,
                    1, "android.permission.ACCESS_FINE_LOCATION", true);
        } else {
            // With map still null, nothing happens; onMapReady calls this method again once the map
            // arrives.
            if (map != null) {
                // Access to the location has been granted to the app.
                map.setMyLocationEnabled(true);
                boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Arguments mean at most one update per 10 ms and only after at least 10 m of
                // movement. locationManager is assigned in onResume; reaching here before then
                // throws a NullPointerException.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 10, this);
            }
        }
    }


    /**
     * Shows the permission denied dialog.
     */
    private void showLocationDialog() {
        PermissionDeniedDialog.newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before startLocationUpdates, which skips everything while map is null.
        map = googleMap;
        map.setOnMyLocationButtonClickListener(this);
        // Now that map has loaded, let's get our location!
        startLocationUpdates();
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingGpsDialog) {
            showLocationDialog();
            pendingGpsDialog = false;
        }
    }

    /**
     * Shows a toast when the My Location button has been clicked.
     *
     * @return false so that the event is not consumed
     */
    @Override
    public boolean onMyLocationButtonClick() {
        // Return false so that we don't consume the event.
        Toast.makeText(this, "MyCurrentLocation button clicked",
                Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onBackPressed() {
        // While interstitialAd.isLoaded() is true, back calls show() instead of leaving; otherwise default
        // back handling runs.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_location);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(this);

        adViewLayout = (LinearLayout) findViewById(R.id.adViewlayout);
        AdView adView = (AdView) findViewById(R.id.adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new MyLocationAdLoadedListener(MyCurrentLocation.this));

        // Same order as the home screen: create, set the id, load, then attach the listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new MyLocationAdCloseListener(MyCurrentLocation.this));

    }

    /**
     * Marks the new location and zooms the camera to it.
     *
     * @param location The new location, as a Location object.
     */
    @Override
    public void onLocationChanged(Location location) {
        // map is non-null here because updates are requested only after onMapReady has stored it.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
    }

    /**
     * Asks the user to enable GPS when the provider is disabled.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public void onProviderDisabled(String provider) {
        // Any exception from building or showing the dialog is only printed, so this callback
        // never throws.
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("GPS is not Enable\nEnable GPS for view your current location")
                    .setPositiveButton("Enable GPS", new MyLocationSettingsListener(MyCurrentLocation.this))
                    .setNegativeButton("Cancel", new MyLocationCancelListener(MyCurrentLocation.this));
            alertDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called when the provider is enabled by the user.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only code 1, used by startLocationUpdates, is handled; a grant re-enters that method,
        // now on its granted branch.
        if (requestCode == 1) {
            // Enable the location layer if the permission was granted.
            if (PermissionHelper.isPermissionGranted(permissions, grantResults,
                    "android.permission.ACCESS_FINE_LOCATION")) {
                startLocationUpdates();
            } else {
                pendingGpsDialog = true;
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume; startLocationUpdates relies on this field being set.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
}

/*
 * Sets up a route screen around a map: three place fields, each with its own autocomplete adapter
 * sharing one places client, a route button, an interstitial ad and a connectivity warning.
 * Location work is started from onMapReady, once the map arrives asynchronously; it checks the
 * fine location permission, turns on the my-location layer and seeds the origin from the last GPS
 * fix or the first live one. A permission granted later re-enters the same path through
 * onRequestPermissionsResult. Directions requests are built from the stored maps API address and
 * fetched as text by downloadUrl, and back shows a loaded ad or else returns to the home screen.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.permission.PermissionHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Route planner: the origin is the device's GPS position until one is picked, the destination
 * and a stop are picked by place search, and Route draws the directions between them.
 */
public class NavigationActivity extends AppCompatActivity implements LocationListener, OnMapReadyCallback {
    /**
     * Set in onMapReady before startLocationUpdates first runs, which calls setMyLocationEnabled
     * on it.
     */
    GoogleMap googleMap;
    boolean routeShown = false;
    /**
     * Starts null; GPS fills it only while it is still null, so a position set before the first
     * fix is kept.
     */
    LatLng originLatLng;
    LatLng destinationLatLng;
    String destinationName;
    /** 0 draws the route blue, 2 green. */
    int travelMode = 0;
    LinearLayout searchLayout;
    LinearLayout routeInfoLayout;
    TextView destinationText;
    GoogleApiClient googleApiClient;
    PlaceAutocompleteAdapter originAdapter;
    PlaceAutocompleteAdapter destinationAdapter;
    PlaceAutocompleteAdapter waypointAdapter;
    ResultCallback originCallback = new NavigationSecondPlaceCallback(this);
    ResultCallback destinationCallback = new NavigationFirstPlaceCallback(this);
    ResultCallback waypointCallback = new NavigationStopPlaceCallback(this);
    LocationManager locationManager;
    InterstitialAd interstitialAd;

    /** The maps API address, a setting in the "gpstracker" preferences; Google's by default. */
    public static String mapsApiAddress(Context context) {
        // MODE_PRIVATE keeps the preference file to this app; the stored address must end with '/'
        // because the request path is appended to it directly, e.g. ".../api/" +
        // "directions/json?...".
        return context.getSharedPreferences("gpstracker", Context.MODE_PRIVATE)
                .getString("mapsapi", "https://maps.googleapis.com/maps/api/");
    }

    /** The directions request from origin to dest, each given as "lat,lng". */
    static String buildDirectionsUrl(Context context, LatLng origin, LatLng dest) {
        // Coordinates use Java's default double text, e.g. origin 48.8584,2.2945 and dest
        // 48.86,2.35 give
        // "directions/json?origin=48.8584,2.2945&destination=48.86,2.35&mode=driving" after the
        // address.
        return mapsApiAddress(context) + "directions/json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude + "&mode=driving";
    }

    /** Reads the whole response as text. */
    String downloadUrl(String strUrl) throws IOException {
        // openConnection sends nothing yet; the request goes out at getInputStream, which throws
        // IOException on a failed connection or an HTTP error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
        try (InputStream stream = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[8192];
            // Copies until read returns -1 at end of stream; a read may fill less than the 8 KB
            // buffer, so only its first n bytes are written.
            for (int n; (n = stream.read(data)) != -1; ) {
                buffer.write(data, 0, n);
            }
            // Decoding once at the end keeps multi-byte UTF-8 characters intact even when their
            // bytes straddle two chunks.
            return buffer.toString("UTF-8");
        } finally {
            // Runs after try-with-resources has closed the stream, whether reading succeeded or
            // threw.
            connection.disconnect();
        }
    }

    /**
     * Starts loading a fresh interstitial; isLoaded in onBackPressed becomes true once this load
     * completes.
     */
    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Finds an autocomplete field by id and attaches its adapter, returning the field so the
     * caller can chain its click listener.
     */
    private AutoCompleteTextView placeField(int id, PlaceAutocompleteAdapter adapter) {
        AutoCompleteTextView field = (AutoCompleteTextView) findViewById(id);
        field.setAdapter(adapter);
        return field;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        routeInfoLayout = (LinearLayout) findViewById(R.id.routeInfoLayout);
        destinationText = (TextView) findViewById(R.id.destinationText);

        // One client serves all three adapters, so every field's suggestions come through the same
        // client.
        googleApiClient = new GoogleApiClient(this);
        originAdapter = new PlaceAutocompleteAdapter(this, googleApiClient);
        destinationAdapter = new PlaceAutocompleteAdapter(this, googleApiClient);
        waypointAdapter = new PlaceAutocompleteAdapter(this, googleApiClient);
        placeField(R.id.origin, originAdapter).setOnItemClickListener(new NavigationOriginItemClickListener(this));
        placeField(R.id.destination, destinationAdapter).setOnItemClickListener(new NavigationDestinationItemClickListener(this));
        placeField(R.id.stop, waypointAdapter).setOnItemClickListener(new NavigationWaypointItemClickListener(this));
        findViewById(R.id.route).setOnClickListener(new NavigationRouteClickListener(this));

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The ad is requested before its listener is set, which is still in time, since showing
        // waits for isLoaded in onBackPressed.
        loadAdRequest();
        interstitialAd.setAdListener(new NavigationAdCloseListener(this));

        // A null active network means no connection at all; the check runs once, at creation, and
        // the dialog only informs.
        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            new AlertDialog.Builder(this).setMessage("No Internet Connection\nConnect to the internet to search places and routes")
                    .setPositiveButton("OK", new NavigationNoopDialogListener(this)).show();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored first, because startLocationUpdates uses it in its granted branch.
        googleMap = map;
        startLocationUpdates();
    }

    /** Takes the origin from GPS once the fine location permission is held, else asks for it. */
    private void startLocationUpdates() {
        // Without the permission, request code 1 is sent; onRequestPermissionsResult calls back
        // into this method when that code returns granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissionWithRationale(this, 1, Manifest.permission.ACCESS_FINE_LOCATION, false);
        } else {
            googleMap.setMyLocationEnabled(true);
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // The cached GPS fix, which can be null; it seeds the origin at once so a route can be
            // asked for before any live fix arrives.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null && originLatLng == null) {
                originLatLng = new LatLng(last.getLatitude(), last.getLongitude());
            }
            // Fixes at most every 10 ms and 10 m apart; onLocationChanged stops them after the
            // first one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 10, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both the code and the grant are checked; a denial does nothing here and leaves the
        // origin as it is.
        if (requestCode == 1 && PermissionHelper.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        }
    }

    /** The first fix is the origin; a picked origin is not overwritten after it. */
    @Override
    public void onLocationChanged(Location location) {
        // Removing first makes this a one-shot listener: later fixes never arrive, even when the
        // origin was already set.
        locationManager.removeUpdates(this);
        if (originLatLng == null) {
            originLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Called by the location manager when GPS is switched off while this activity is
        // registered for updates.
        new AlertDialog.Builder(this).setMessage("GPS is not Enable\nEnable GPS to start from your location")
                .setPositiveButton("Enable GPS", new NavigationSettingsListener(this))
                .setNegativeButton("Cancel", new NavigationCancelListener(this)).show();
    }

    /** A screen left before the first fix stops its GPS updates. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the permission was never granted, since the manager is fetched only in the
        // granted branch.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, back only shows it and this method does not finish the screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // finish drops this screen from the back stack, so back from the home screen does not
            // return here.
            startActivity(new Intent(getBaseContext(), FirstMainActivity.class));
            finish();
        }
    }
}

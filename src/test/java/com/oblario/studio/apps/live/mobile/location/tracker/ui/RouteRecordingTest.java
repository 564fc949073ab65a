/*
 * Robolectric tests of route recording in the tracker. setUp grants both location permissions and
 * turns the shadow GPS provider on, openTracker builds and resumes TrackingActivity and drains the
 * main looper, and fix feeds a simulated location and moves the looper clock one second.
 * Robolectric only records startService and stopService calls, so the recording test drives
 * TrackingService itself through a ServiceController. It then checks the notification, the
 * fragment's distance, time and map line, and the route saved to the "gpstracker" preferences.
 * TrackingFragment.map is a static field, read straight from the class by the tests that use the
 * map.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.oblario.studio.apps.live.mobile.location.tracker.Activities.MyCurrentLocationTest;
import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.TrackingService.TrackingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Recording a route with the tracking service. */
@RunWith(RobolectricTestRunner.class)
public class RouteRecordingTest {
    Application app;
    LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // GPS starts enabled; the dialog test turns it off to bring up the GPS-off dialog, and the
        // permission test revokes these grants.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static ActivityController<TrackingActivity> openTracker(int key) {
        // setup() runs create, start, post-create, resume and visible; the idle after it runs the
        // main-looper work they posted, such as fragment commits, before any fragment is looked
        // up.
        ActivityController<TrackingActivity> controller = Robolectric.buildActivity(TrackingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackingActivity.class).putExtra("key", key)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static TrackingFragment trackingFragment(TrackingActivity activity) {
        // Gives null if frame_container holds no fragment, and throws ClassCastException if it
        // holds another kind.
        return (TrackingFragment) activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    void fix(double lat, double lng) {
        MyCurrentLocationTest.simulateFix(lat, lng);
        // Moving the paused looper clock one second runs whatever the fix posted and any timer
        // work due in that second, so the six fixes of the recording test move the clock about six
        // seconds and the time view has left 00:00:00 when it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startRecordsFixesAndStopSavesTheRoute() {
        TrackingActivity activity = openTracker(0).get();
        TrackingFragment fragment = trackingFragment(activity);
        assertNotNull(TrackingFragment.map);

        fragment.startButton.performClick();
        // Robolectric only records this start intent; the service does not run until it is built
        // from it below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrackingService.class.getName(), started.getComponent().getClassName());
        assertEquals(View.VISIBLE, fragment.stopButton.getVisibility());
        SharedPreferences prefs = app.getSharedPreferences("gpstracker", Context.MODE_PRIVATE);
        // This flag marks a recording in progress; the stop click clears it again.
        assertTrue(prefs.getBoolean("rec", false));

        // The host starts the service as Android would, and may start it again while it runs.
        ServiceController<TrackingService> service = Robolectric.buildService(TrackingService.class, started).create()
                .startCommand(0, 1).startCommand(0, 2);
        fix(51.5, -0.1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 15 carries the latest fix as "lat,lng".
        assertEquals("51.5,-0.1", shadowOf(shadowOf(notifications).getNotification(15)).getContentText().toString());
        fix(51.5009, -0.1);
        // 0.0009 degrees of latitude at about 111 km a degree is about 100 m; the next fix, 0.01
        // degrees from the start, brings the total to about 1112 m, shown as 1Km.
        assertEquals("100m", fragment.distanceView.getText().toString());
        fix(51.51, -0.1);
        assertEquals("1Km", fragment.distanceView.getText().toString());
        assertEquals(1112, fragment.distance);
        // Steps under 2 m still add up.
        fix(51.510017, -0.1);
        fix(51.510034, -0.1);
        fix(51.510051, -0.1);
        // Each step is 0.000017 degrees, about 1.9 m, so the three add about 5.7 m to 1112, giving
        // 1118.
        assertEquals(1118, fragment.distance);
        Polyline line = TrackingFragment.map.polylines.get(TrackingFragment.map.polylines.size() - 1);
        assertEquals(Color.RED, line.color);
        // The newest line holds one point per fix, six in all.
        assertEquals(6, line.points.size());
        assertFalse("00:00:00".equals(fragment.timeView.getText().toString()));

        fragment.stopButton.performClick();
        // Stopping is only recorded too, so the test destroys the service itself before checking
        // that its notification and location listener are gone.
        assertEquals(TrackingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertNull(shadowOf(notifications).getNotification(15));
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(service.get().locationListener));

        // This is the first saved route, so its keys end in 1 and "size" counts one.
        assertEquals(1, prefs.getInt("size", 0));
        assertEquals(1118, prefs.getInt("distance1", 0));
        // Each fix is stored as "lat,lng" followed by a colon, in the order of the fixes.
        assertEquals("51.5,-0.1:51.5009,-0.1:51.51,-0.1:51.510017,-0.1:51.510034,-0.1:51.510051,-0.1:", prefs.getString("points1", ""));
        assertEquals(fragment.timeView.getText().toString(), prefs.getString("time1", ""));
        // The different defaults make this fail when neither key was written, so both must exist
        // and match.
        assertEquals(prefs.getString("name1", "x"), prefs.getString("date1", "y"));
        assertFalse(prefs.getBoolean("rec", true));
        assertEquals(View.VISIBLE, fragment.startButton.getVisibility());
        // Idling lets posted work run before the history list in frame_container1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) activity.getFragmentManager().findFragmentById(R.id.frame_container1);
        assertEquals(1, history.historyList.getAdapter().getCount());
    }

    @Test
    public void withoutLocationPermissionTheServiceRequestsNoUpdates() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildService(TrackingService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aRunningRecordingIsRestoredOnReopen() {
        long written = System.currentTimeMillis();
        app.getSharedPreferences("gpstracker", Context.MODE_PRIVATE).edit().putBoolean("rec", true)
                .putString("startrectime", new SimpleDateFormat("hh:mm:ss aa").format(new Date(written - 65000))).commit();
        TrackingFragment fragment = trackingFragment(openTracker(0).get());
        // Opening time rounded up to whole seconds: 1200 ms gives (1200 + 999) / 1000 = 2, so the
        // shown time may run that far past 65 s.
        long openingSeconds = (System.currentTimeMillis() - written + 999) / 1000;
        assertEquals(View.GONE, fragment.startButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.stopButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Shown as HH:mm:ss of the difference, so a start before midnight also reads 65 s on.
        String[] shown = fragment.timeView.getText().toString().split(":");
        // For 00:01:05 this gives 0 + 60 + 5 = 65.
        long seconds = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
        assertTrue(seconds + " s shown", seconds >= 65 && seconds <= 65 + openingSeconds);
    }

    /** The tracker's menu, GPS-off dialog and share icon. */
    @Test
    public void clearMapGpsOffDialogAndShareApp() {
        ActivityController<TrackingActivity> controller = openTracker(0);
        TrackingActivity activity = controller.get();
        TrackingFragment fragment = trackingFragment(activity);
        TrackingFragment.map.addPolyline(new PolylineOptions().add(new LatLng(1, 2)));
        // The menu callback is called directly with a fake item carrying the clear id.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        assertTrue(TrackingFragment.map.polylines.isEmpty());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Idling lets the app react to the provider change and show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is not Enable\nEnable GPS for Proper Functioning", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        fragment.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text must end with "id=" and the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        controller.pause().stop().destroy();
        // After teardown the fragment is not among the location manager's listeners.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(fragment));
    }
}

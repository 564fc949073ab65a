/*
 * Exercises the current-location screen under Robolectric through its permission flow, covering
 * request, grant, denial and rationale, and through GPS being switched off. Each test opens the
 * screen with setup and then idles the main looper so posted work, such as the map callback, has
 * run before any assertion. Fixes are injected through the shadow location manager, and the map's
 * recorded layer, camera and listener state is read back through map().
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My location. */
@RunWith(RobolectricTestRunner.class)
public class MyCurrentLocationTest {
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    static ActivityController<MyCurrentLocation> open() {
        ActivityController<MyCurrentLocation> controller = Robolectric.buildActivity(MyCurrentLocation.class).setup();
        // Idling runs work posted during setup, such as the asynchronous map callback.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The map stand-in of the screen's map fragment. */
    static GoogleMap map(android.app.Activity activity) {
        // Reads the map held by the fragment at R.id.map, which records layer, camera and listener
        // state for the assertions.
        return ((SupportMapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).map;
    }

    public static void simulateFix(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Accuracy, wall time and elapsed-realtime time are all set so the fix has every field a
        // location normally carries.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        // Listener callbacks are posted to the main looper; idling delivers them before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantTurnsOnTheLayerAndTheCameraFollowsFixes() {
        ActivityController<MyCurrentLocation> controller = open();
        MyCurrentLocation activity = controller.get();
        // Opening without the permission sends request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granting in the shadow makes later permission checks pass; calling
        // onRequestPermissionsResult alone grants nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        activity.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        GoogleMap map = map(activity);
        assertTrue(map.myLocationEnabled);
        // The fix must move the camera to the same point within 1e-9 degrees, at zoom 15.
        simulateFix(48.8584, 2.2945);
        assertEquals(48.8584, map.cameraTarget.latitude, 1e-9);
        assertEquals(2.2945, map.cameraTarget.longitude, 1e-9);
        assertEquals(15f, map.cameraZoom, 0f);

        // Returning false lets the map's default my-location behaviour run after the toast.
        assertFalse(map.myLocationButtonListener.onMyLocationButtonClick());
        assertEquals("MyCurrentLocation button clicked", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Destroy must unregister the activity from location updates.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().contains(activity));
    }

    @Test
    public void denialShowsTheDeniedDialogOnceResumedAndClosingItLeaves() {
        ActivityController<MyCurrentLocation> controller = open();
        MyCurrentLocation activity = controller.get();
        activity.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Nothing is added right after the denial; the dialog shows only after a pause and resume.
        assertNull(activity.getFragmentManager().findFragmentByTag("dialog"));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the denied dialog finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleIsExplainedBeforeTheRequest() {
        // Set before opening so the first permission check takes the rationale path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        MyCurrentLocation activity = open().get();
        // No request yet: it waits for the rationale's OK.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FINE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void gpsOffShowsTheSettingsDialogAndBackLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        MyCurrentLocation activity = open().get();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Disabling the provider while the screen listens brings up its provider-disabled dialog
        // once idling delivers the callback.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable GPS", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onBackPressed();
        // Back leaves the screen directly.
        assertTrue(activity.isFinishing());
    }
}

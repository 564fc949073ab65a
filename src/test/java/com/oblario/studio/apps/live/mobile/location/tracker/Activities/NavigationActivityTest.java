/*
 * Drives the navigation screen under Robolectric against a local MapsApiServer. setUp grants fine
 * location, starts the server and stores its address under "mapsapi" in the "gpstracker"
 * preferences; tearDown stops it. Tests build the activity with open(), type into its search
 * fields with pick() and wait for route lines with awaitPolylines(). pick() and awaitPolylines()
 * both sleep briefly and then drain the main looper, so results from background work get delivered
 * between checks. The GoogleMap used here exposes its polylines, markers, camera target and zoom
 * as fields that the assertions read directly.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.GoogleMap;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MapsApiServer;

/** Navigation with place search and a drawn route. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * One server per test, started in setUp and stopped in tearDown;
     * unknownPlaceAndUnreachableServerChangeNothing stops it early, and tearDown then calls stop a
     * second time.
     */
    MapsApiServer server;

    @Before
    public void setUp() throws Exception {
        // Granted before any activity is built, so the location layer can be on from creation; the
        // first test checks map.myLocationEnabled right after open().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyCurrentLocationTest.FINE);
        server = MapsApiServer.start(0);
        // commit() writes synchronously, so the address is already stored when the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("gpstracker", Context.MODE_PRIVATE)
                .edit().putString("mapsapi", server.address()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idle() then runs
     * whatever it posted to the main looper during startup, before any assertion.
     */
    static NavigationActivity open() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types into a search field and picks the first suggestion. */
    static void pick(NavigationActivity activity, int field, String typed) throws InterruptedException {
        AutoCompleteTextView view = (AutoCompleteTextView) activity.findViewById(field);
        view.setText(typed);
        // Suggestions arrive asynchronously, so this polls at most 100 times with a 20 ms sleep,
        // about 2 seconds, until the adapter holds one. If none arrive, the loop simply ends and
        // the click below still fires.
        for (int i = 0; i < 100 && view.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is called directly with a null parent and view and position 0, so the
        // handler is reached with only the position set.
        view.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * Waits at most 200 rounds of 20 ms, about 4 seconds, for at least count lines, then asserts
     * exactly count, so an extra leftover line also fails.
     */
    static void awaitPolylines(GoogleMap map, int count) throws InterruptedException {
        for (int i = 0; i < 200 && map.polylines.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, map.polylines.size());
    }

    @Test
    public void destinationSearchThenRouteIsDrawnAndStopsReroute() throws Exception {
        NavigationActivity activity = open();
        GoogleMap map = MyCurrentLocationTest.map(activity);
        assertTrue(map.myLocationEnabled);
        // The fix becomes the origin; the route panel stays hidden until Route is pressed with a
        // destination chosen.
        MyCurrentLocationTest.simulateFix(48.8530, 2.3499);
        assertEquals(48.8530, activity.originLatLng.latitude, 1e-9);
        assertEquals(View.GONE, activity.routeInfoLayout.getVisibility());

        // With no destination chosen, Route only shows a toast; the expected text matches the
        // activity's spelling exactly.
        activity.findViewById(R.id.route).performClick();
        assertEquals("Pleae enter Destination!!!", ShadowToast.getTextOfLatestToast());

        // Choosing a destination adds one marker and moves the camera onto it at zoom 15.
        pick(activity, R.id.destination, "eiffel");
        assertEquals("Eiffel Tower", activity.destinationName);
        assertEquals(1, map.markers.size());
        assertEquals(48.8584, map.cameraTarget.latitude, 1e-9);
        assertEquals(15f, map.cameraZoom, 0f);

        // The second press swaps the search panel for the route panel and fetches directions; the
        // served route has 8 points, running from the fix at 48.8530 to longitude 2.2945.
        activity.findViewById(R.id.route).performClick();
        assertEquals(View.VISIBLE, activity.routeInfoLayout.getVisibility());
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals("Eiffel Tower", activity.destinationText.getText().toString());
        awaitPolylines(map, 1);
        assertEquals(Color.BLUE, map.polylines.get(0).color);
        assertEquals(8, map.polylines.get(0).points.size());
        assertEquals(48.8530, map.polylines.get(0).points.get(0).latitude, 1e-5);
        assertEquals(2.2945, map.polylines.get(0).points.get(7).longitude, 1e-5);

        // The target is cleared so the next check proves that this third press re-centres on the
        // origin at zoom 18. The sleep then confirms that no second line is added.
        map.cameraTarget = null;
        activity.findViewById(R.id.route).performClick();
        assertEquals(48.8530, map.cameraTarget.latitude, 1e-9);
        assertEquals(18f, map.cameraZoom, 0f);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.polylines.size());

        // Picking a stop makes the stop's coordinates the destination and reorders the markers to
        // To, then From; the route is redrawn in place of the old one, so the count stays 1.
        pick(activity, R.id.stop, "louvre");
        assertEquals(48.8606, activity.destinationLatLng.latitude, 1e-9);
        assertEquals("To", map.markers.get(0).title);
        assertEquals("From", map.markers.get(1).title);
        awaitPolylines(map, 1);

        // After an origin pick, the second marker is at 48.8606 and the redrawn line still starts
        // at the fix, 48.8530, now ending at longitude 2.3376.
        pick(activity, R.id.origin, "notre");
        assertEquals(48.8606, map.markers.get(1).position.latitude, 1e-9);
        awaitPolylines(map, 1);
        assertEquals(48.8530, map.polylines.get(0).points.get(0).latitude, 1e-5);
        assertEquals(2.3376, map.polylines.get(0).points.get(7).longitude, 1e-5);
    }

    @Test
    public void unknownPlaceAndUnreachableServerChangeNothing() throws Exception {
        NavigationActivity activity = open();
        GoogleMap map = MyCurrentLocationTest.map(activity);
        // An unknown place id delivered through the destination callback leaves destinationLatLng
        // null.
        Places.GeoDataApi.getPlaceById(activity.googleApiClient, "no-such-place").setResultCallback(activity.destinationCallback);
        assertNull(activity.destinationLatLng);
        // Before any GPS fix: an origin without a destination, and a stop without an origin.
        pick(activity, R.id.origin, "notre");
        // With no fix yet, an origin pick adds just one marker; a second activity then covers a
        // stop picked without an origin.
        assertEquals(1, map.markers.size());
        NavigationActivity other = open();
        pick(other, R.id.stop, "louvre");
        assertEquals(1, MyCurrentLocationTest.map(other).markers.size());

        // The server is stopped before the route request, so the fetch fails; the map gets no line
        // and the activity stays open.
        server.stop();
        MyCurrentLocationTest.simulateFix(48.8530, 2.3499);
        pick(activity, R.id.destination, "eiffel");
        activity.findViewById(R.id.route).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.polylines.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gpsOffAndNoNetworkDialogsAndBackGoesHome() {
        // With a null active network, the activity shows its No Internet Connection dialog at
        // startup, and the positive button dismisses it.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NavigationActivity activity = open();
        AlertDialog network = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(network).getMessage().toString().startsWith("No Internet Connection"));
        network.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(network.isShowing());

        // Turning off the GPS provider after startup raises a dialog once the looper is drained;
        // its positive button opens the location source settings.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Back starts FirstMainActivity and finishes this activity.
        activity.onBackPressed();
        assertEquals(FirstMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A separate activity is taken through pause, stop and destroy, and the check is that it
        // is no longer among the location update listeners.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        controller.pause().stop().destroy();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(manager).getLocationUpdateListeners().contains(controller.get()));
        NavigationActivity other = open();
        // Closing the interstitial on a fresh activity also goes home and finishes.
        other.interstitialAd.adListener.onAdClosed();
        assertEquals(FirstMainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}

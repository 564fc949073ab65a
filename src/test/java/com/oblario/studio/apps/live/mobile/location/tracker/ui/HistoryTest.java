/*
 * Seeds the "gpstracker" preferences with three saved routes, keyed 1 to 3 with a "size" count,
 * and drives the history list in TrackingActivity opened on its history tab. Rows show name,
 * distance, time and a relative day label. Show map switches to the map tab and draws the stored
 * points between Start and End markers; edit renames through a dialog; delete removes an entry and
 * shifts the later ones down one key. Share first needs storage permission, then fetches a route
 * image from the MapsApiServer whose address is under "mapsapi", and either sends it or shows a
 * toast.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.MapsApiServer;

/** The history of saved routes. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Milliseconds in one day: 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage is granted for every test here; shareFirstAsksForStoragePermission denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs = app.getSharedPreferences("gpstracker", Context.MODE_PRIVATE);
        // size must equal the number of saved entries.
        SharedPreferences.Editor editor = prefs.edit().putInt("size", 3);
        // Ages of 3 days plus a minute, 1 day plus a minute, and zero give the labels "3 Days
        // Ago", "YesterDay" and "Today". Points are "lat,lng" pairs, each ending with a colon.
        save(editor, 1, "Morning", 850, "51.5,-0.1:51.5009,-0.1:", 3 * DAY + 60000);
        save(editor, 2, "Lunch", 1999, "51.5,-0.1:51.51,-0.1:", DAY + 60000);
        save(editor, 3, "Evening", 2500, "48.85,2.29:48.86,2.33:", 0);
        editor.commit();
    }

    static void save(SharedPreferences.Editor editor, int key, String name, int distance, String points, long ago) {
        // The date is now minus ago, formatted as yyyyMMdd_HHmmss in the default locale. The time
        // "00:1" + key + ":00" gives 00:11:00, 00:12:00 and 00:13:00.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis() - ago));
        editor.putString("name" + key, name).putInt("distance" + key, distance).putString("points" + key, points)
                .putString("time" + key, "00:1" + key + ":00").putString("date" + key, date);
    }

    static HistoryFragment historyFragment(TrackingActivity activity) {
        // Looked up in the platform fragment manager by the history container id.
        return (HistoryFragment) activity.getFragmentManager().findFragmentById(R.id.frame_container1);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowRouteMapRenameAndDelete() {
        TrackingActivity activity = RouteRecordingTest.openTracker(1).get();
        HistoryFragment history = historyFragment(activity);
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer1.getVisibility());
        // getView with a null convertView inflates a fresh row each call; the row is never
        // attached to the list.
        View row = history.adapter.getView(0, null, history.historyList);
        assertEquals("Morning", text(row, R.id.name));
        assertEquals("850 m", text(row, R.id.distance));
        assertEquals("00:11:00", text(row, R.id.time));
        assertEquals("3 Days Ago", text(row, R.id.days));
        // 850 shows as "850 m", while 1999 shows as "1 Km".
        assertEquals("1 Km", text(history.adapter.getView(1, null, history.historyList), R.id.distance));
        assertEquals("YesterDay", text(history.adapter.getView(1, null, history.historyList), R.id.days));
        assertEquals("Today", text(history.adapter.getView(2, null, history.historyList), R.id.days));

        // Show map brings back the map tab and draws one two-point line, with Start at the first
        // point and End at 51.5009.
        row.findViewById(R.id.showmap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer.getVisibility());
        assertEquals(View.GONE, TrackingActivity.frameContainer1.getVisibility());
        assertEquals(1, TrackingFragment.map.polylines.size());
        assertEquals(2, TrackingFragment.map.polylines.get(0).points.size());
        assertEquals("Start", TrackingFragment.map.markers.get(0).title);
        assertEquals(51.5009, TrackingFragment.map.markers.get(1).position.latitude, 1e-9);
        assertEquals("End", TrackingFragment.map.markers.get(1).title);
        // The route goes to this app alone, and a points broadcast without a route draws nothing.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
        // One broadcast has no point extra and one a single point; afterwards even the earlier
        // two-point line is gone.
        app.sendBroadcast(new Intent("points"));
        app.sendBroadcast(new Intent("points").putExtra("point", "51.5:"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TrackingFragment.map.polylines.isEmpty());

        // The rename dialog starts with the current name; OK stores the new one under name1 and
        // closes. An empty name shows "Enter Name" and leaves name2 unchanged.
        row.findViewById(R.id.edit).performClick();
        EditText name = (EditText) history.dialog.findViewById(R.id.mEditTextFileName);
        assertEquals("Morning", name.getText().toString());
        name.setText("Park walk");
        history.dialog.findViewById(R.id.mTxtOk).performClick();
        assertEquals("Park walk", prefs.getString("name1", ""));
        assertTrue(!history.dialog.isShowing());
        history.adapter.getView(1, null, history.historyList).findViewById(R.id.edit).performClick();
        ((EditText) history.dialog.findViewById(R.id.mEditTextFileName)).setText("");
        history.dialog.findViewById(R.id.mTxtOk).performClick();
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        assertEquals("Lunch", prefs.getString("name2", ""));

        // Evening's date is kept so the shift can be checked. Deleting row 0 (key 1) moves key 2
        // to 1 and key 3 to 2 with every field, and size drops to 2.
        String eveningDate = prefs.getString("date3", "");
        history.adapter.getView(0, null, history.historyList).findViewById(R.id.delete).performClick();
        assertEquals(2, prefs.getInt("size", 0));
        assertEquals(2, history.adapter.getCount());
        assertEquals("Lunch", prefs.getString("name1", ""));
        assertEquals(1999, prefs.getInt("distance1", 0));
        assertEquals("Evening", prefs.getString("name2", ""));
        assertEquals("48.85,2.29:48.86,2.33:", prefs.getString("points2", ""));
        assertEquals("00:13:00", prefs.getString("time2", ""));
        assertEquals(eveningDate, prefs.getString("date2", ""));
    }

    /**
     * Up to 100 rounds of draining the looper and then sleeping 50 ms, about 5 seconds; returns
     * the first started intent, or null.
     */
    static Intent awaitStartedActivity(TrackingActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void shareDownloadsTheRouteMapAndSharesIt() throws Exception {
        // The server is started inside this test, and finally stops it even when an assertion
        // fails.
        MapsApiServer server = MapsApiServer.start(0);
        try {
            prefs.edit().putString("mapsapi", server.address()).commit();
            TrackingActivity activity = RouteRecordingTest.openTracker(1).get();
            HistoryFragment history = historyFragment(activity);
            history.adapter.getView(0, null, history.historyList).findViewById(R.id.share).performClick();
            // Sharing ends in a SEND intent of type image/png carrying a stream extra.
            Intent share = awaitStartedActivity(activity);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/png", share.getType());
            assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void shareWithoutAServerSaysCheckInternet() throws Exception {
        MapsApiServer server = MapsApiServer.start(0);
        // Starting and then stopping leaves an address with nothing listening, so the fetch fails.
        // The loop waits up to about 5 seconds for the toast, and nothing is started.
        server.stop();
        prefs.edit().putString("mapsapi", server.address()).commit();
        TrackingActivity activity = RouteRecordingTest.openTracker(1).get();
        HistoryFragment history = historyFragment(activity);
        history.adapter.getView(0, null, history.historyList).findViewById(R.id.share).performClick();
        for (int i = 0; i < 100 && !"Check Internet Connection!!".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Check Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void shareFirstAsksForStoragePermission() {
        // With storage denied, share first requests WRITE_EXTERNAL_STORAGE, and no progress dialog
        // is shown before that request is answered.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TrackingActivity activity = RouteRecordingTest.openTracker(1).get();
        HistoryFragment history = historyFragment(activity);
        history.adapter.getView(0, null, history.historyList).findViewById(R.id.share).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}

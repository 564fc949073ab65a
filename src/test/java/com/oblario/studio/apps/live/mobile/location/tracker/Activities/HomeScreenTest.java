/*
 * Drives the splash and home activities under Robolectric, creating each through a full setup and
 * reading what they start from the shadow's queue of started activities. Helpers grant the storage
 * permissions, register a viewer app for a URL scheme, and check that a tile click starts the
 * expected screen with the expected key extra. Ad-close paths are triggered by calling the ad
 * listener directly instead of loading an ad.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew.Discover;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/** Back on the splash, the home tiles, the exit dialog and rate us. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static FirstMainActivity home() {
        // setup runs create, start, post-create and resume and makes the views visible, so click
        // listeners and menus are live.
        return Robolectric.buildActivity(FirstMainActivity.class).setup().get();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Installs an app whose activity views links of this scheme. */
    static void installViewer(String packageName, String scheme) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        // Implicit ACTION_VIEW starts carry CATEGORY_DEFAULT, so without this category the filter
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is registered first, since the intent filter is attached to that component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    static void assertOpens(FirstMainActivity activity, int tile, Class<?> screen, int key, boolean finishes) {
        activity.findViewById(tile).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // -1 is the fallback for a missing extra, so screens started without a key are expected
        // with -1.
        assertEquals(key, started.getIntExtra("key", -1));
        assertEquals(finishes, activity.isFinishing());
    }

    @Test
    public void backOnTheSplashFinishesItAndNothingFollows() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Advancing five seconds lets any delayed start fire; none may follow the back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Splash other = Robolectric.buildActivity(Splash.class).setup().get();
        // Calls the ad listener directly, as if an ad had been shown and closed.
        other.interstitialAd.adListener.onAdClosed();
        assertEquals(FirstMainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        FirstMainActivity activity = home();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // These three tiles leave home open, so one activity serves them; each finishing tile
        // below gets a fresh home, because isFinishing would otherwise already be true.
        assertOpens(activity, R.id.mCurrentLocation, MyCurrentLocation.class, -1, false);
        assertOpens(activity, R.id.mNearBy, NearByActivity.class, -1, false);
        assertOpens(activity, R.id.mDiscover, Discover.class, -1, false);
        assertOpens(home(), R.id.mMap, TrackingActivity.class, 0, true);
        assertOpens(home(), R.id.mHistory, TrackingActivity.class, 1, true);
        assertOpens(home(), R.id.mNavigation, NavigationActivity.class, -1, true);
    }

    @Test
    public void adCloseOpensTheScreenOfTheTileThatWasClicked() {
        grantStorage();
        String[] tiles = {"tracker", "history", "navigation"};
        Class<?>[] screens = {TrackingActivity.class, TrackingActivity.class, NavigationActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            FirstMainActivity activity = home();
            // The package field picks where the ad close leads; keys are 0 and 1 for tracker and
            // history, and none, read as -1, for navigation.
            activity.otherAppPackage = tiles[i];
            activity.interstitialAd.adListener.onAdClosed();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(i < 2 ? i : -1, started.getIntExtra("key", -1));
            assertTrue(activity.isFinishing());
        }
        FirstMainActivity activity = home();
        // An unknown value starts nothing and keeps home open.
        activity.otherAppPackage = "other";
        activity.interstitialAd.adListener.onAdClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstBackOpensTheExitDialogAndASecondFinishes() {
        FirstMainActivity activity = home();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog's window must use the custom animation style.
        assertEquals(R.style.dialog_animation, dialog.getWindow().getAttributes().windowAnimations);
        dialog.findViewById(R.id.imageButton).performClick();
        assertEquals("market://details?id=" + activity.gpsRouteAppPackage, shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.imageButton2).performClick();
        assertEquals("market://details?id=" + activity.hdVideoAppPackage, shadowOf(activity).getNextStartedActivity().getDataString());
        // button11 closes the dialog without leaving; the second back press then finishes home.
        dialog.findViewById(R.id.button11).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        FirstMainActivity other = home();
        other.onBackPressed();
        // button12 finishes home straight from the dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button12).performClick();
        assertTrue(other.isFinishing());
    }

    /** Rate us, on the home screen and on nearby: the market link, else the web address. */
    @Test
    public void rateUsOpensTheMarketElseTheWeb() {
        grantStorage();
        // With activity checking on, a start no installed activity can handle fails, so until a
        // market viewer exists the market link cannot open and the web address is used.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String id = RuntimeEnvironment.getApplication().getPackageName();
        installViewer("com.android.browser", "https");
        FirstMainActivity activity = home();
        NearByActivity nearBy = Robolectric.buildActivity(NearByActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals("https://play.google.com/store/apps/details?id=" + id, shadowOf(activity).getNextStartedActivity().getDataString());
        nearBy.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals("https://play.google.com/store/apps/details?id=" + id, shadowOf(nearBy).getNextStartedActivity().getDataString());

        // Market links now resolve, so both screens switch to the market address.
        installViewer("com.android.vending", "market");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals("market://details?id=" + id, shadowOf(activity).getNextStartedActivity().getDataString());
        nearBy.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals("market://details?id=" + id, shadowOf(nearBy).getNextStartedActivity().getDataString());
    }
}

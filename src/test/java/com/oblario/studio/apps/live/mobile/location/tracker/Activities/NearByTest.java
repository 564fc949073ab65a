/*
 * Checks the nearby screen and the discover screen. Each button listed in BUTTONS must start a
 * VIEW intent carrying "geo:0,0?q=" plus its query, aimed at the Google Maps package. The ad
 * listener's close acts on lastClicked: it replays the held search, finishes on "back", and
 * otherwise does nothing. Discover opens another app's store page as an https link when only a
 * browser handles it, switches to the market scheme once a market viewer is installed, and
 * launches the app itself when its launcher activity exists.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;

import com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew.Discover;
import com.oblario.studio.apps.live.mobile.location.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby searches and the discover screen. */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {
    /**
     * Pairs of view id and the exact query text the click must produce. Spaces and capitals are
     * kept as written, since the expected URI is built by plain concatenation.
     */
    static final Object[][] BUTTONS = {
            {R.id.Imgbtnhospital, "hospitals"}, {R.id.Imgbtnhotels, "hotels"}, {R.id.Imgbtnmosque, "mosques"},
            {R.id.Imgbtnairport, "airports"}, {R.id.Imgbtnschools, "schools"}, {R.id.Imgbtnuniversity, "universities"},
            {R.id.Imgbtnbank, "banks"}, {R.id.Imgbtnatms, "atms"}, {R.id.Imgbtnpostoffice, "postoffices"},
            {R.id.Imgbtnfirestation, "fire stations"}, {R.id.Imgbtnpolicestation, "policestations"}, {R.id.Imgbtnpark, "parks"},
            {R.id.Imgbtnbakery, "Bakery"}, {R.id.Imgbtncafe, "Cafe"}, {R.id.Imgbtnservicestation, "Car Wash"},
            {R.id.Imgbtnchurch, "Church"}, {R.id.Imgbtndentist, "Dentist"}, {R.id.Imgbtndoctor, "Doctor"},
            {R.id.Imgbtngasstation, "Gas Station"}, {R.id.Imgbtnbeautysalon, "Hair Care"}, {R.id.Imgbtnjewelrystore, "Jewelry Stores"},
            {R.id.Imgbtnpetstore, "Pet Store"}, {R.id.Imgbtnpharmacy, "Pharmacy"}, {R.id.Imgbtnshoestore, "Shoe Store"},
            {R.id.Imgbtnshoppingmall, "Shopping Mall"}, {R.id.Imgbtnsubwaystation, "Subway Station"}, {R.id.Imgbtnzoo, "Zoo"},
            {R.id.Imgbtngym, "Gym"}, {R.id.Imgbtngolf, "Golf Club"}, {R.id.Imgbtnbookstore, "Book Store"},
            {R.id.Imgbtnbusstop, "Bus Stop"}, {R.id.Imgbtnrestaturant, "restaurant"}};

    /**
     * Pops the next started intent, so each call must match one click; a click that starts nothing
     * fails with a null intent.
     */
    static void assertSearch(NearByActivity activity, String query) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("geo:0,0?q=" + query, started.getDataString());
        assertEquals("com.google.android.apps.maps", started.getPackage());
    }

    @Test
    public void eachButtonOpensItsMapsSearch() {
        NearByActivity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
        // All clicks share one activity; each click's intent is popped before the next click.
        for (Object[] button : BUTTONS) {
            activity.findViewById((Integer) button[0]).performClick();
            assertSearch(activity, (String) button[1]);
        }
    }

    @Test
    public void adCloseOpensTheHeldSearchOrLeaves() {
        NearByActivity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
        activity.findViewById(R.id.Imgbtnpetstore).performClick();
        // The click's own intent is thrown away, so the search asserted next comes from onAdClosed
        // replaying the held "Pet Store".
        shadowOf(activity).getNextStartedActivity();
        activity.interstitialAd.adListener.onAdClosed();
        assertSearch(activity, "Pet Store");

        // A value that matches no search and is not "back" starts nothing and keeps the activity
        // open.
        activity.lastClicked = "nothing clicked";
        activity.interstitialAd.adListener.onAdClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Back records "back" in lastClicked and finishes; on a fresh activity with "back" set,
        // the ad close finishes it too.
        activity.onBackPressed();
        assertEquals("back", activity.lastClicked);
        assertTrue(activity.isFinishing());
        NearByActivity other = Robolectric.buildActivity(NearByActivity.class).setup().get();
        other.lastClicked = "back";
        other.interstitialAd.adListener.onAdClosed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void discoverOpensTheAppElseItsMarketElseTheWeb() {
        String routeFinder = "com.oblario.studio.apps.gps.route.finder.gps.tracker";
        String downloader = "com.oblario.studio.apps.hd.video.downloader.forfb";
        HomeScreenTest.installViewer("com.android.browser", "https");
        // With only an https viewer installed, and checkActivities(true) making unresolvable
        // starts fail, the store page opens as a web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Discover activity = Robolectric.buildActivity(Discover.class).setup().get();
        activity.findViewById(R.id.mGPSRouteFinder).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + routeFinder, shadowOf(activity).getNextStartedActivity().getDataString());

        HomeScreenTest.installViewer("com.android.vending", "market");
        activity.findViewById(R.id.mGPSRouteFinder).performClick();
        assertEquals("market://details?id=" + routeFinder, shadowOf(activity).getNextStartedActivity().getDataString());

        // A launcher component with a MAIN/LAUNCHER filter makes the downloader count as
        // installed. Its launch is read from the application's record of started activities, not
        // the activity's.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(downloader, downloader + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher.getComponent());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher.getComponent(), filter);
        activity.findViewById(R.id.mVideoDownloader).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(downloader + ".Main", started.getComponent().getClassName());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

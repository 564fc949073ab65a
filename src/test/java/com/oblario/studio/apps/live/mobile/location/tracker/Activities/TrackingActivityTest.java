/*
 * Opens TrackingActivity with an int "key" extra that picks the first tab: 0 shows the map
 * container, 1 the history container. frameContainer, frameContainer1, tabLayout and
 * TrackingFragment.map are static, so the tests reach the latest activity's views through the
 * class. The ad listener's close acts on lastAction: "clearmap" empties the map and keeps the
 * activity open, while "back" opens FirstMainActivity and finishes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.oblario.studio.apps.live.mobile.location.tracker.ui.TrackingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Map and History tabs, Back, and the ad-close branches. */
@RunWith(RobolectricTestRunner.class)
public class TrackingActivityTest {

    static TrackingActivity open(int key) {
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackingActivity.class).putExtra("key", key)).setup().get();
        // Runs work posted during startup before the containers are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsSwitchTheContainersAndBackGoesHome() {
        TrackingActivity activity = open(0);
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer.getVisibility());
        assertEquals(View.GONE, TrackingActivity.frameContainer1.getVisibility());
        ViewGroup tabs = TrackingActivity.tabLayout;
        // Tab children are clicked directly: index 1 hides the map container and shows history,
        // and index 0 reverses that.
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, TrackingActivity.frameContainer.getVisibility());
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer1.getVisibility());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer.getVisibility());

        activity.onBackPressed();
        assertEquals("back", activity.lastAction);
        assertEquals(FirstMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adCloseCompletesBackOrClearMap() {
        TrackingActivity activity = open(1);
        assertEquals(View.VISIBLE, TrackingActivity.frameContainer1.getVisibility());
        // A line is added by hand so the clear has something to remove.
        TrackingFragment.map.addPolyline(new PolylineOptions().add(new LatLng(1, 2)));
        activity.lastAction = "clearmap";
        activity.interstitialAd.adListener.onAdClosed();
        assertTrue(TrackingFragment.map.polylines.isEmpty());
        assertFalse(activity.isFinishing());
        activity.lastAction = "back";
        activity.interstitialAd.adListener.onAdClosed();
        assertEquals(FirstMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

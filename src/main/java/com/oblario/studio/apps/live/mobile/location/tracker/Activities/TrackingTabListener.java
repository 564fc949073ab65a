/*
 * Forwards tab events from a TabLayout to TrackingActivity.showTab, passing the tab's zero-based
 * position.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.support.design.widget.TabLayout;

class TrackingTabListener implements TabLayout.OnTabSelectedListener {

    final TrackingActivity activity;

    TrackingTabListener(final TrackingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Selecting and reselecting a tab both show it; unselecting leaves the selection alone.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Worked example: tapping the second tab calls showTab(1).
        activity.showTab(tab.getPosition());
    }

    /**
     * Nothing is undone on unselect; the onTabSelected call for the newly chosen tab switches the
     * content.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.showTab(tab.getPosition());
    }

}

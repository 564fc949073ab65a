package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.support.design.widget.TabLayout;

class TrackingTabListener implements TabLayout.OnTabSelectedListener {

    final TrackingActivity activity;

    TrackingTabListener(final TrackingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * a and c pass the same tab.c() value to showTab; b leaves the selection alone.
     */
    @Override
    public void a(TabLayout.Tab tab) {
        activity.showTab(tab.c());
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        activity.showTab(tab.c());
    }

}

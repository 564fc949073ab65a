/*
 * When clicked, has Discover launch a second fixed app by package name, or show its store page
 * when it is not installed.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import android.view.View;

class RouteFinderButtonListener implements View.OnClickListener
{
    final Discover discover;

    RouteFinderButtonListener(Discover discover)
    {
        this.discover = discover;
    }

    @Override
    public void onClick(View view) {
        this.discover.openApp(discover.getBaseContext(), "com.oblario.studio.apps.gps.route.finder.gps.tracker");
    }
}

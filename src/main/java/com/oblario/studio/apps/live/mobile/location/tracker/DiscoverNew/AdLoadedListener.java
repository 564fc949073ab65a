package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Holds the Discover screen so this callback can reveal its ad layout.
 */
class AdLoadedListener extends a_2
{
    final Discover discover;

    AdLoadedListener(Discover discover)
    {
        this.discover = discover;
    }

    // Shows the ad container.
    @Override
    public void a() {
        this.discover.adLayout.setVisibility(View.VISIBLE);
    }
}

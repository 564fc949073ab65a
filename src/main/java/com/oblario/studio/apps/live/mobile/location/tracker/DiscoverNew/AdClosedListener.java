package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import com.google.android.gms.ads.a_2;

/**
 * Finishes the Discover screen it holds when callback b() runs.
 */
class AdClosedListener extends a_2
{
    final Discover discover;

    AdClosedListener(Discover discover)
    {
        this.discover = discover;
    }

    // Leaves the screen.
    @Override
    public void b()
    {
        this.discover.finish();
    }
}

package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the Discover screen it holds when onAdClosed() runs.
 */
class AdClosedListener extends AdListener
{
    final Discover discover;

    AdClosedListener(Discover discover)
    {
        this.discover = discover;
    }

    // Leaves the screen.
    @Override
    public void onAdClosed()
    {
        this.discover.finish();
    }
}

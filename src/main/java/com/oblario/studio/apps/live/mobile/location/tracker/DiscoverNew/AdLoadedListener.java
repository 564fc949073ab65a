/*
 * Makes the Discover screen's ad container visible once the native ad loads; Discover sets this
 * listener on its ad view.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener
{
    final Discover discover;

    AdLoadedListener(Discover discover)
    {
        this.discover = discover;
    }

    // Shows the ad container.
    @Override
    public void onAdLoaded() {
        this.discover.adLayout.setVisibility(View.VISIBLE);
    }
}

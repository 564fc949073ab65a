/*
 * Stand-in for the ad service's interstitial ad. No ad ever loads: a() is always false and b()
 * shows nothing. The listener it is given is kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class j {
    public AdListener adListener;

    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Requests an ad. */
    public void a(d_2 request) {
    }

    public void a(AdListener listener) {
        adListener = listener;
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}

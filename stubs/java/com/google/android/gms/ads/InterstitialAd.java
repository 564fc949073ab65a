/*
 * Stand-in for the ad service's interstitial ad. No ad ever loads: isLoaded() is always false and
 * show() shows nothing. The listener it is given is kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

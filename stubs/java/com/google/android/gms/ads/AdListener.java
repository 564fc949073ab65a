/*
 * Stand-in for the ad service's listener: onAdLoaded() when an ad has loaded, onAdClosed() when it
 * has closed.
 * The stand-in ad service never loads an ad, so it calls neither.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

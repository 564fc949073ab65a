/*
 * Stand-in for the ad service's listener: a() when an ad has loaded, b() when it has closed.
 * The stand-in ad service never loads an ad, so it calls neither.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }
}

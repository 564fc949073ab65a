/*
 * Stand-in for the ad service's listener under its short name.
 */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
}

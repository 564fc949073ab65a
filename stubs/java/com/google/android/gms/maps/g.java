/*
 * Stand-in for the maps service's my-location button listener; true consumes the click.
 */
package com.google.android.gms.maps;

public interface g {
    boolean b_();
}

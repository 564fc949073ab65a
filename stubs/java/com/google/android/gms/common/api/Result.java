/*
 * Stand-in for the play services result.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}

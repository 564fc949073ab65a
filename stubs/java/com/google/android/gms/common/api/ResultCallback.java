/*
 * Stand-in for the play services result callback.
 */
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}

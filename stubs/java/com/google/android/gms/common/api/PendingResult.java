/*
 * Stand-in for the play services pending result: the places stand-in answers at once, so
 * setResultCallback() hands the result to the callback straight away.
 */
package com.google.android.gms.common.api;

public final class PendingResult {
    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}

/*
 * Stand-in for the play services client: the places stand-in needs no connection.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public final class GoogleApiClient {

    public GoogleApiClient(Context context) {
    }
}

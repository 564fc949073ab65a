/*
 * Stand-in for the play services result: e() gives its status.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status e();
}

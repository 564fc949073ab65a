/*
 * Stand-in for the play services status: d() tells a success.
 */
package com.google.android.gms.common.api;

public final class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public boolean d() {
        return "SUCCESS".equals(message);
    }

    @Override
    public String toString() {
        return "Status{statusMessage=" + message + "}";
    }
}

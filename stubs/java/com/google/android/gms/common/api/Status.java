/*
 * Stand-in for the play services status.
 */
package com.google.android.gms.common.api;

public final class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        // Success here hangs on the message; the library checks the code.
        return "SUCCESS".equals(message);
    }

    @Override
    public String toString() {
        return "Status{statusMessage=" + message + "}";
    }
}

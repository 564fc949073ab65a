/*
 * Drives the on-screen recording clock. StartClickListener and initViews post it on the fragment's
 * handler, and StopClickListener removes it.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class TimerRunnable implements Runnable {

    final TrackingFragment fragment;

    TimerRunnable(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the elapsed recording time and reschedules itself every second
    @Override
    public void run() {
        // Formatting in UTC treats the millisecond count as a duration, so 3725000 shows as
        // "01:02:05" whatever the device time zone.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        df.setTimeZone(tz);
        String time = df.format(new Date(fragment.elapsedMillis));
        fragment.timeView.setText(time);
        fragment.elapsedMillis += 1000;
        fragment. handler.postDelayed(this, 1000);
    }
}

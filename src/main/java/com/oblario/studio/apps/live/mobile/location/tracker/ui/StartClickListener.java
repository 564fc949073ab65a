/*
 * Starts a recording. It clears the map, gives the fragment a fresh red polyline and starts
 * TrackingService and the on-screen timer. It then swaps the start button for stop and stores the
 * recording flag and start time in the "gpstracker" preferences, so a recreated fragment can
 * resume.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.TrackingService.TrackingService;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class StartClickListener implements View.OnClickListener {

    final TrackingFragment fragment;

    StartClickListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "Start Recording!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        if (TrackingFragment.map != null) {
            TrackingFragment.map.clear();
        }
        try {
            // A new PolylineOptions is needed because LocationReceiver keeps appending to this
            // object; reusing it would join the new route onto the last one.
            fragment.polylineOptions = new PolylineOptions();
            fragment.polylineOptions.color(Color.RED);
            fragment.polylineOptions.width(5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.getActivity().startService(new Intent(fragment.getContext(), TrackingService.class));
        // The first tick runs after 50 ms, and TimerRunnable then reschedules itself each second.
        fragment.handler.postDelayed(fragment.timerTask, 50);
        fragment.startButton.setVisibility(View.GONE);
        fragment.stopButton.setVisibility(View.VISIBLE);
        // The clock time is stored in 12-hour form with AM/PM. TrackingFragment.initViews parses
        // it back with the same pattern to work out the elapsed time.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        SharedPreferences.Editor editor = fragment.getContext()
                .getSharedPreferences("gpstracker", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rec", true);
        editor.putString("startrectime", currentDateandTime);
        // commit writes synchronously, so the flag is stored before the click returns.
        editor.commit();
    }
}

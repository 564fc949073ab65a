/*
 * Ends a recording. It stops TrackingService and the timer, then appends the route as a new
 * numbered entry in the "gpstracker" preferences and clears the recording flag. Last, it resets
 * the buttons and broadcasts "updatehistory". The keys follow the 1-based scheme that
 * RemoveClickListener rewrites and ItemClickListener addresses.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.TrackingService.TrackingService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class StopClickListener implements View.OnClickListener {

    final TrackingFragment fragment;

    StopClickListener(TrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "stop Recording!!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        fragment.getActivity().stopService(new Intent(fragment.getContext(), TrackingService.class));
        fragment.handler.removeCallbacks(fragment.timerTask);
        SharedPreferences sharedPreferences = fragment.getContext()
                .getSharedPreferences("gpstracker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fragment.getContext()
                .getSharedPreferences("gpstracker", Context.MODE_PRIVATE).edit();
        // Example: with size 3 the route is written under "distance4", "name4", "points4" and the
        // other index-4 keys, and size becomes 4; with no saved routes it starts at 1.
        int size = sharedPreferences.getInt("size", 0);
        editor.putInt("size", size + 1);
        editor.putInt("distance" + (size + 1), fragment.distance);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault());
        String dateTime = simpleDateFormat.format(new Date());
        // Name and date both hold the stop timestamp in yyyyMMdd_HHmmss form.
        editor.putString("name" + (size + 1), dateTime);
        editor.putString("date" + (size + 1), dateTime);
        String points = "";
        // Each point is followed by ':', giving for example "1.5,2.5:3.0,4.0:", which is the form
        // PointsReceiver strips and splits.
        for (int i = 0; i < fragment.pointStrings.size(); i++) {
            points += fragment.pointStrings.get(i) + ":";
        }
        editor.putString("points" + (size + 1), points);
        // The duration is saved as the text the timer last displayed, in HH:mm:ss form.
        editor.putString("time" + (size + 1), fragment.timeView.getText().toString());
        editor.putBoolean("rec", false);
        editor.commit();
        // Resetting makes the next recording's timer start at 00:00:00.
        fragment.elapsedMillis = 0;
        fragment.startButton.setVisibility(View.VISIBLE);
        fragment.stopButton.setVisibility(View.GONE);
        TrackingActivity.context.sendBroadcast(new Intent()
                .setAction("updatehistory"));
    }
}

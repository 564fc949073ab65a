/*
 * Deletes a saved route from the history list. It rewrites the "gpstracker" preferences so that
 * the remaining routes keep keys numbered from 1 to size, then refreshes the list.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

class RemoveClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final RouteStep track;

    RemoveClickListener(HistoryAdapter adapter, RouteStep track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // Removal uses RouteStep equality to take the track bound to this row out of the adapter's
        // list.
        adapter.items.remove(track);
        adapter.context.getSharedPreferences("gpstracker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adapter.context.getSharedPreferences("gpstracker", Context.MODE_PRIVATE).edit();
        editor.putInt("size", adapter.items.size());
        // Rewrite the remaining entries with 1-based keys so they stay contiguous
        for (int i = 0; i < adapter.items.size(); i++) {
            // Example: deleting the second of three routes moves the former third route to
            // "name2", "points2" and the other index-2 keys, and "size" becomes 2.
            int j = i + 1;
            Log.d("size", String.valueOf(adapter.items.get(i).getDistance() + ""));
            Log.d("size", String.valueOf(adapter.items.get(i).getName() + ""));
            Log.d("size", String.valueOf(adapter.items.get(i).getPoints() + ""));
            Log.d("size", String.valueOf(adapter.items.get(i).getTime() + ""));
            editor.putInt("distance" + j, adapter.items.get(i).getDistance());
            editor.putString("name" + j, adapter.items.get(i).getName());
            editor.putString("points" + j, adapter.items.get(i).getPoints());
            editor.putString("time" + j, adapter.items.get(i).getTime());
            editor.putString("date" + j, adapter.items.get(i).getDate());
        }
        editor.apply();
        editor.commit();
        // Redraws the rows from the shortened list.
        adapter.notifyDataSetChanged();
    }
}

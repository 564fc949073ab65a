/*
 * Reads the route count and the numbered fields from the "gpstracker" preferences, then installs a
 * newly built adapter on the fragment's list.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

/**
 * Rebuilds the history list when "updatehistory" arrives, using the same 1-based keys as
 * HistoryFragment.onResume().
 */
class HistoryReloadReceiver extends BroadcastReceiver
{
    final HistoryFragment fragment;

    HistoryReloadReceiver(HistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Preferences come from TrackingActivity.context rather than from the context argument; it
        // is the same static context the fragment registered this receiver on.
        SharedPreferences prefs = TrackingActivity.context.getSharedPreferences("gpstracker",
                                                                          Context.MODE_PRIVATE);
        int size = prefs.getInt("size", 0);
        // The list is cleared in place, so RenameClickListener's lookup in items sees the reloaded
        // routes.
        this.fragment.items.clear();
        for(int i = 1; i <= size; i++)
        {
            this.fragment.items.add(new RouteStep(prefs.getString(("name" + i), ""),
                                                  prefs.getInt(("distance" + i), 0),
                                                  prefs.getString(("points" + i), ""), prefs.getString(("time" + i), ""), prefs.getString("date" + i, "")));
        }

        // A new adapter is built instead of calling notifyDataSetChanged, and
        // TrackingActivity.context becomes its inflation context.
        this.fragment.adapter = new HistoryAdapter(this.fragment, TrackingActivity.context, this.fragment.items);


        this.fragment.historyList.setAdapter(this.fragment.adapter);
    }
}

/*
 * Share-icon handler for a history row that starts MapShareTask with the route's points, once
 * HistoryAdapter reports storage permission.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.util.Log;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

class UploadClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final RouteStep track;

    UploadClickListener(HistoryAdapter adapter, RouteStep track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        Log.d("points", track.getPoints().replace(":", "|"));
        if (adapter.checkStoragePermission()) {
            // Each ':' separator becomes '|', so "1,2:3,4:" is passed as "1,2|3,4|".
            new MapShareTask(adapter.fragment, track.getPoints().replace(":", "|")).execute();
        }
    }
}

/*
 * Click handler for a history row that opens the fragment's rename dialog for that route, passing
 * in the route's current name.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

class ItemClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final int position;
    final RouteStep track;

    ItemClickListener(HistoryAdapter adapter, int position, RouteStep track) {
        this.adapter = adapter;
        this.position = position;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // Adds one because adapter positions start at 0 while stored keys such as "name1" start at
        // 1, so row 0 maps to index 1.
        adapter.fragment.showRenameDialog(position + 1, track.getName());
    }
}

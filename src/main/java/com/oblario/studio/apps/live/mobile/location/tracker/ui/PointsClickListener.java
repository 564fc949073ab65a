/*
 * Click handler for a history row's map icon. It broadcasts the route's stored point string under
 * the "points" action, which PointsReceiver draws. It then switches TrackingActivity to the map
 * container and the first tab.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Intent;
import android.view.View;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

class PointsClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final RouteStep track;

    PointsClickListener(HistoryAdapter adapter, RouteStep track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // setPackage limits delivery to this app; the extra is the ':'-joined string that
        // StopClickListener saved.
        adapter.fragment.getActivity().sendBroadcast(new Intent().setAction("points").putExtra("point", track.getPoints())
                .setPackage(adapter.fragment.getActivity().getPackageName()));
        TrackingActivity.frameContainer1.setVisibility(View.GONE);
        TrackingActivity.frameContainer.setVisibility(View.VISIBLE);
        TrackingActivity.tabLayout.setScrollPosition(0, 0f, true);
    }
}

package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final HistoryAdapter adapter;

    ViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView startIcon;
    ImageView stopIcon;
    ImageView shareIcon;
    ImageView deleteIcon;
    TextView nameView;
    TextView pointsView;
    TextView timeView;
    TextView distanceView;
}

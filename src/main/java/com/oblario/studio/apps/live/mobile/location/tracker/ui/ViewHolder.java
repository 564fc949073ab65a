/*
 * Holds the views of one HistoryAdapter row, so each is looked up once per row: the map, edit,
 * share and delete icons and the name, days, time and distance texts.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final HistoryAdapter adapter;

    ViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView showMapIcon;
    ImageView editIcon;
    ImageView shareIcon;
    ImageView deleteIcon;
    TextView nameView;
    TextView daysView;
    TextView timeView;
    TextView distanceView;
}

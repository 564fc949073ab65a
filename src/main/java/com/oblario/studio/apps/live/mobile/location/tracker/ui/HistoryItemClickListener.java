/*
 * HistoryFragment installs this on its list view; actions on a route come instead from the icon
 * listeners that HistoryAdapter attaches to each row.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    // Item clicks are not handled.
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }


}

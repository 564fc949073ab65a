/*
 * Dismisses the rename dialog that showRenameDialog stored in the fragment's dialog field and
 * leaves the stored name unchanged.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final HistoryFragment fragment;

    CancelClickListener(HistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.fragment.dialog.dismiss();
    }
}

/*
 * Saves the name typed in the rename dialog for route number position, mirrors it into the visible
 * list, and then closes the dialog in both branches.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

class RenameClickListener implements View.OnClickListener
{
    final HistoryFragment fragment;
    final EditText nameEdit;
    final int position;

    RenameClickListener(HistoryFragment fragment, EditText nameEdit, int position)
    {
        this.fragment = fragment;
        this.nameEdit = nameEdit;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // An empty name is rejected with a toast, and the dialog still closes afterwards.
        if(this.nameEdit.getText().toString().length() > 0)
        {
            SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("gpstracker", Context.MODE_PRIVATE).edit();
            // position is 1-based: position 3 writes name3 and updates items index 2.
            editor.putString(("name" + this.position), this.nameEdit.getText().toString());
            editor.commit();
            ((RouteStep)this.fragment.items.get(this.position - 1)).setName(this.nameEdit.getText().toString());
            // Refreshes the rows from the edited item without rereading the preferences.
            fragment.adapter.notifyDataSetChanged();

        }
        else
        {
            Toast.makeText(this.fragment.getActivity(), "Enter Name", Toast.LENGTH_SHORT).show();
        }
        this.fragment.dialog.dismiss();
    }
}

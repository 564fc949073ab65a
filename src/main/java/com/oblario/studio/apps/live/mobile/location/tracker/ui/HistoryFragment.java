/*
 * Shows saved routes in a list and supplies helpers for the row actions. Routes are kept in the
 * "gpstracker" preferences as a "size" count plus name, distance, points, time and date keys
 * numbered from 1 to size. onResume and HistoryReloadReceiver both rebuild items from those keys
 * and install a new HistoryAdapter. The fragment also holds state its helpers share: dialog for
 * the rename buttons, and imageBytes and bitmap, which MapShareTask fills.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.TrackingActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HistoryFragment extends Fragment {

    View view;
    ListView historyList;
    HistoryAdapter adapter;
    /**
     * This list is shared with the adapter, the reload receiver and RenameClickListener, which
     * indexes it as position minus one.
     */
    ArrayList items = new ArrayList();
    /**
     * Set by showRenameDialog; CancelClickListener and RenameClickListener both dismiss the dialog
     * through this field.
     */
    AlertDialog dialog;
    Bitmap bitmap;
    byte[] imageBytes;
    BroadcastReceiver reloadReceiver;

    /**
     * Parses the compact date, reformats both it and the current time to second precision, and
     * converts the millisecond gap to days with truncation, so 47 hours gives 1. An unparseable
     * date leaves d as the current time, so the result is 0.
     */
    public static long daysSince(String dateString) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddkkmmss");
        Date d = new Date();

        try {
            d = parseFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dayFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date current = null;
        try {
            // Passing through the formatter drops milliseconds, so current and past differ only in
            // whole seconds.
            current = dayFormatter.parse((String) DateFormat.format(
                    "yyyy-MM-dd HH:mm:ss", new Date()));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Date past = null;
        try {
            past = dayFormatter.parse((String) DateFormat.format(
                    "yyyy-MM-dd HH:mm:ss", d));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        long diff = 0;
        if (current != null && past != null) {
            diff = current.getTime() - past.getTime();
        }
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        return days;
    }

    /**
     * Reads the whole response into memory in 8 KB chunks and returns it, or returns null when the
     * URL is malformed or reading fails; MapShareTask calls it from doInBackground.
     */
    public static byte[] downloadMap(Context context, String mapUrl) {
        try {
            URL url = new URL(mapUrl);
            //open the URL stream, closed once read
            try (InputStream stream = (InputStream) url.getContent()) {
                int nRead;
                byte[] data = new byte[8192];
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                while ((nRead = stream.read(data)) != -1) {
                    buffer.write(data, 0, nRead);
                }
                return buffer.toByteArray();
            }
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return null;
    }

    // Inflates the history list and listens for history updates.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with no parent, so layout params from the root of history_layout
        // are not applied against the container.
        view = inflater.inflate(R.layout.history_layout, null);

        reloadReceiver = new HistoryReloadReceiver(this);

        // Registered on TrackingActivity.context. onDestroy() must unregister on that same
        // context.
        TrackingActivity.context.registerReceiver(reloadReceiver, new IntentFilter("updatehistory"));


        historyList = (ListView) view.findViewById(R.id.mListHistory);
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));

        return view;

    }

    /**
     * index is the 1-based route number used in the preference keys, because RenameClickListener
     * writes name plus index and updates items at index minus one.
     */
    public void showRenameDialog(int index, String name) {
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.filename_dialog, null);
        dialog_builder.setView(dialogView);

        EditText nameEdit = (EditText) dialogView.findViewById(R.id.mEditTextFileName);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.mTxtCancel);
        TextView okButton = (TextView) dialogView.findViewById(R.id.mTxtOk);

        nameEdit.setText(name);

        // show() returns the dialog, which is kept in the field so the two button listeners can
        // dismiss it.
        dialog = dialog_builder.show();


        cancelButton.setOnClickListener(new CancelClickListener(this));

        okButton.setOnClickListener(new RenameClickListener(this, nameEdit, index));

    }

    // Reloads the saved routes into the list.
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = getContext().getSharedPreferences("gpstracker",
                Context.MODE_PRIVATE);
        int size = prefs.getInt("size", 0);

        // The list is cleared and refilled in place, so every holder of it sees the reload; a size
        // of 0 leaves it empty.
        items.clear();
        // Keys run from 1 to size, so size 2 reads name1 and name2; missing keys fall back to
        // empty strings and a distance of 0.
        for (int i = 1; i <= size; i++) {
            items.add(new RouteStep(prefs.getString(("name" + i), ""),
                    prefs.getInt(("distance" + i), 0),

                    prefs.getString(("points" + i), ""), prefs.getString(("time" + i), ""), prefs.getString("date" + i, "")));

        }

        adapter = new HistoryAdapter(this, getContext(), items);


        historyList.setAdapter(adapter);

    }

    // Stops listening for history updates.
    @Override
    public void onDestroy() {
        super.onDestroy();
        TrackingActivity.context.unregisterReceiver(reloadReceiver);
    }

}

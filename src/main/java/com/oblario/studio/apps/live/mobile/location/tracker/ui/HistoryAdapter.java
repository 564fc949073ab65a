/*
 * Binds each saved route in the shared items list to a list_item row that shows its name,
 * distance, time text and age, plus four action icons. getView reuses rows through a ViewHolder
 * tag. On every call it attaches fresh click listeners bound to that row's route, so a recycled
 * row never acts on the route it showed before. The age comes from HistoryFragment.daysSince
 * applied to the route's stored date string.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.model.RouteStep;

import java.util.ArrayList;

class HistoryAdapter extends BaseAdapter
{
    final HistoryFragment fragment;
    /**
     * The constructor replaces this list; HistoryFragment and HistoryReloadReceiver pass the
     * fragment's own items list, so edits to that list show after notifyDataSetChanged.
     */
    ArrayList<RouteStep> items = new ArrayList<RouteStep>();
    Context context;

    public HistoryAdapter(HistoryFragment fragment, Context context, ArrayList items)
    {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Returns true below API 23 or when both storage permissions are held. Otherwise it requests
     * write and read access together with request code 1 and returns false, and the user's answer
     * arrives later through the activity's permission callback.
     */
    public boolean checkStoragePermission()
    {
        boolean flag = true;
        if ((Build.VERSION.SDK_INT >= 23))
            if ((ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED) ||
                    (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(fragment.getActivity(),
                                                  new String[]{
                                                          Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                          Manifest.permission.READ_EXTERNAL_STORAGE
                                                  }, 1);
                flag = false;
            }
        return flag;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the RouteStep; code that needs the route reads items
        // directly.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        RouteStep track = items.get(position);
        if (convertView == null)
        {
            holder = new ViewHolder(this);
            v = mInflater.inflate(R.layout.list_item, parent, false);
            holder.nameView = (TextView)v.findViewById(R.id.name);
            holder.distanceView = (TextView)v.findViewById(R.id.distance);
            holder.timeView = (TextView)v.findViewById(R.id.time);
            holder.daysView = (TextView)v.findViewById(R.id.days);
            holder.showMapIcon = (ImageView)v.findViewById(R.id.showmap);
            holder.editIcon = (ImageView)v.findViewById(R.id.edit);
            holder.shareIcon = (ImageView)v.findViewById(R.id.share);
            holder.deleteIcon = (ImageView)v.findViewById(R.id.delete);
            v.setTag(holder);
        }
        else{

            holder = (ViewHolder) v.getTag();
        }
        holder.nameView.setText(track.getName());
        // Distances are whole metres; values of 1000 and above use integer division, so 2500 shows
        // as 2 Km and 999 shows as 999 m.
        if (track.getDistance() < 1000)
        {
            holder.distanceView.setText(String.valueOf(track.getDistance()) + " m");
        }
        else
            holder.distanceView.setText(String.valueOf(track.getDistance() / 1000) + " Km");
        holder.timeView.setText(track.getTime());
        // Underscores are stripped first because daysSince parses the pattern yyyyMMddkkmmss,
        // which has no separators.
        long diffdays = HistoryFragment.daysSince(track.getDate().replace("_", ""));
        // daysSince counts whole 24-hour spans, so a route saved at 23:00 and viewed at 08:00 the
        // next morning still reads Today.
        if (diffdays == 0)
        {
            holder.daysView.setText("Today");
        }
        else if (diffdays == 1)
            holder.daysView.setText("YesterDay");
        else
            holder.daysView.setText(String.valueOf(diffdays) + " Days Ago");
        // The listeners are rebuilt on every bind instead of being stored in the holder, because
        // the holder's views may now show a different route.
        holder.showMapIcon.setOnClickListener(new PointsClickListener(this, track));
        holder.editIcon.setOnClickListener(new ItemClickListener(this, position, track));
        holder.shareIcon.setOnClickListener(new UploadClickListener(this, track));
        holder.deleteIcon.setOnClickListener(new RemoveClickListener(this, track));
       return v;
    }
}

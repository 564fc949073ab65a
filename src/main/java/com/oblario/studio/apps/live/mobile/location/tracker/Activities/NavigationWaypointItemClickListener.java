package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;

class NavigationWaypointItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationActivity activity;

    NavigationWaypointItemClickListener(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        /*
         * Retrieve the place ID of the selected item from the Adapter. The
		 * adapter stores each Place suggestion in a AutocompletePrediction from
		 * which we read the place ID and title.
		 */
        final AutocompletePrediction item = activity.waypointAdapter.getItem(position);
        // Taken from waypointAdapter at the clicked position; the matching callback below must be
        // waypointCallback, not the origin or destination one.
        final String placeId = item.getPlaceId();
        final CharSequence primaryText = item.getPrimaryText(null);

        Log.i("Gps", "Autocomplete item selected: " + primaryText);

		/*
         * Issue a request to retrieve a Place object
		 * with additional details about the place.
		 */
        Places.GeoDataApi.getPlaceById(activity.googleApiClient, placeId).setResultCallback(activity.waypointCallback);
        // Shown right after the request call returns, with the same "Gps" log tag as the other
        // lists.
        Toast.makeText(activity.getApplicationContext(), "Clicked: " + primaryText, Toast.LENGTH_SHORT).show();
        Log.i("Gps", "Called getPlaceById to get Place details for " + placeId);
    }

}

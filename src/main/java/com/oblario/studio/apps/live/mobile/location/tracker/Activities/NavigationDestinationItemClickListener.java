package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;

class NavigationDestinationItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationActivity activity;

    NavigationDestinationItemClickListener(final NavigationActivity activity) {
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
        final AutocompletePrediction item = activity.destinationAdapter.getItem(position);
        // The adapter row and the callback both belong to the destination list; mixing in origin
        // or waypoint fields would route the place to the wrong handler.
        final String placeId = item.getPlaceId();
        final CharSequence primaryText = item.getPrimaryText(null);

        Log.i("Gps", "Autocomplete item selected: " + primaryText);

		/*
         * Issue a request to retrieve a Place object
		 * with additional details about the place.
		 */
        Places.GeoDataApi.getPlaceById(activity.googleApiClient, placeId).setResultCallback(activity.destinationCallback);
        // The toast shows primaryText as soon as the request call returns, using the application
        // context.
        Toast.makeText(activity.getApplicationContext(), "Clicked: " + primaryText, Toast.LENGTH_SHORT).show();
        Log.i("Gps", "Called getPlaceById to get Place details for " + placeId);
    }

}

/*
 * Turns a tap on an origin autocomplete suggestion into a place-details request. The prediction at
 * the tapped position gives a place ID. Places.GeoDataApi.getPlaceById resolves that ID
 * asynchronously and hands the PlaceBuffer to activity.originCallback.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;

class NavigationOriginItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationActivity activity;

    NavigationOriginItemClickListener(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes originAdapter, so this listener must sit on the list that adapter
        // backs.
        final AutocompletePrediction item = activity.originAdapter.getItem(position);
        final String placeId = item.getPlaceId();
        // Passing null gives the text without style spans; it is used only for the log and the
        // toast.
        final CharSequence primaryText = item.getPrimaryText(null);

        Log.i("Gps", "Autocomplete item selected: " + primaryText);

        // The request returns at once, so the toast shows before the place result arrives.
        Places.GeoDataApi.getPlaceById(activity.googleApiClient, placeId).setResultCallback(activity.originCallback);
        Toast.makeText(activity.getApplicationContext(), "Clicked: " + primaryText, Toast.LENGTH_SHORT).show();
        Log.i("Gps", "Called getPlaceById to get Place details for " + placeId);
    }

}

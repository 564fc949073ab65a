/*
 * Backs an AutoCompleteTextView: the view calls getFilter as text changes, performFiltering
 * queries the places service with the typed text, and publishResults swaps in the new prediction
 * list and refreshes the rows. getCount, getItem and getView all read that one list, and
 * convertResultToString supplies the text written into the field when a row is picked.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for a place search field, asked of the places service as the user types.
 */
class PlaceAutocompleteAdapter extends BaseAdapter implements Filterable {
    final Context context;
    final GoogleApiClient googleApiClient;
    /**
     * Replaced whole by publishResults, never changed in place; starts empty, so a field not yet
     * queried shows no rows.
     */
    List<AutocompletePrediction> predictions = new ArrayList<>();

    PlaceAutocompleteAdapter(Context context, GoogleApiClient googleApiClient) {
        this.context = context;
        this.googleApiClient = googleApiClient;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    /** The prediction shown at this row. */
    @Override
    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one, else inflates the platform single-line item, whose
        // root is a TextView as the cast needs.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // A null style makes getPrimaryText return the text with no highlighting of the matched
        // part.
        row.setText(getItem(position).getPrimaryText(null));
        return row;
    }

    @Override
    public Filter getFilter() {
        // A new Filter per call; it keeps no state of its own and only reads and writes the
        // adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    List<AutocompletePrediction> found = Places.GeoDataApi.getAutocompletePredictions(googleApiClient, constraint.toString());
                    results.values = found;
                    results.count = found.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values mean no query ran, so the previous suggestions stay;
                // notifyDataSetChanged is called either way.
                if (results.values != null) {
                    predictions = (List<AutocompletePrediction>) results.values;
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AutocompletePrediction) resultValue).getPrimaryText(null);
            }
        };
    }
}

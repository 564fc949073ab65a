/*
 * DirectionsTask hands this task the downloaded route text. It expects a list of routes, each a
 * list of string maps: entry 0 holds "distance", entry 1 holds "duration", and every later entry
 * holds "lat" and "lng". Drawing reads activity.travelMode and activity.googleMap, so both must be
 * set before the task finishes.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.oblario.studio.apps.live.mobile.location.tracker.permission.DirectionsParser;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses directions JSON in the background, then draws a polyline on activity.googleMap on the main
 * thread.
 */
class RouteDrawTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

    NavigationActivity activity;

    RouteDrawTask(NavigationActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs off the main thread. Only jsonData[0] is parsed.
     */
    protected List<List<HashMap<String, String>>> parseRoute(String... jsonData) {

        JSONObject jObject;
        // Stays null if the JSON text or DirectionsParser throws; the exception is only printed.
        List<List<HashMap<String, String>>> routes = null;

        try {
            jObject = new JSONObject(jsonData[0]);
            DirectionsParser parser = new DirectionsParser();
            routes = parser.parseRoutes(jObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routes;
    }

    /**
     * A null result throws at result.size(); the outer catch only prints it, so nothing is drawn
     * and no toast appears.
     */
    protected void drawRoute(List<List<HashMap<String, String>>> result) {
        try {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            // Each route builds a new PolylineOptions, so only the one from the last route is left
            // in lineOptions after the loop.
            for (int i = 0; i < result.size(); i++) {

                points = new ArrayList<>();
                lineOptions = new PolylineOptions();
                List<HashMap<String, String>> path = result.get(i);
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    // The first two entries of a path carry the distance and duration, not
                    // coordinates, so they add no point; a path of two entries gives an empty
                    // line.
                    if (j == 0) {
                        String distance = point.get("distance");
                        continue;
                    } else if (j == 1) {
                        String duration = point.get("duration");
                        continue;
                    }
                    // A missing or non-numeric "lat" or "lng" throws here, and the outer catch
                    // drops the draw of every route.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }

                //adding all the points in the route to line options
                lineOptions.addAll(points);
                // Width 2 is the default. Travel modes other than 0 and 2 keep it, along with the
                // default color.
                lineOptions.width(2.0F);

                if (activity.travelMode == 0) {
                    lineOptions.color(Color.BLUE);
                    lineOptions.width(20.0F);
                } else if (activity.travelMode == 2) {
                    lineOptions.color(Color.GREEN);
                    lineOptions.width(5.5f);
                }
            }
            // An empty list shows "No Points" instead of drawing; lineOptions is still null in
            // that case.
            if (result.size() < 1) {
                Toast.makeText(activity.getBaseContext(), "No Points", Toast.LENGTH_SHORT).show();
            } else {
                // Only the last route's options reach the map, as one polyline.
                activity.googleMap.addPolyline(lineOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected List<List<HashMap<String, String>>> doInBackground(String... params) {
        return parseRoute(params);
    }


    @Override
    protected void onPostExecute(List<List<HashMap<String, String>>> result) {
        drawRoute(result);
    }
}

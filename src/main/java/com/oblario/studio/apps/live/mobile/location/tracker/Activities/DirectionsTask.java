/*
 * Downloads route data for NavigationActivity off the main thread, then passes it on.
 * doInBackground fetches the first url through activity.downloadUrl. onPostExecute starts a
 * RouteDrawTask on the result, so parsing and drawing happen in that second task.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.os.AsyncTask;
import android.util.Log;

class DirectionsTask extends AsyncTask<String, Integer, String> {
    NavigationActivity activity;

    DirectionsTask(NavigationActivity activity) {
        this.activity = activity;
    }


    protected String requestRoute(String... url) {
        String data = "";
        try {
            // Only url[0] is used; any further arguments are ignored.
            data = activity.downloadUrl(url[0]);
        } catch (Exception e) {
            // A failed download is only logged, and the empty string is returned and still passed
            // on to RouteDrawTask.
            Log.d("Background Task", e.toString());
        }
        return data;
    }

    protected void onRouteFetched(String result) {
        try {
            super.onPostExecute(result);
            RouteDrawTask task = new RouteDrawTask(activity);
            // Each result starts a new RouteDrawTask; exceptions here are printed, not rethrown.
            task.execute(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return requestRoute(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onRouteFetched(result);
    }
}

/*
 * Shares a route as a map image. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground builds a static map URL from the path and downloads the image into
 * fragment.imageBytes. onPostExecute, back on the main thread, decodes those bytes, saves the
 * image to the media store and starts a send intent for it.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.NavigationActivity;

class MapShareTask extends AsyncTask<Void,Void,Void>
{
    final HistoryFragment fragment;
    String mapPath;
    ProgressDialog progressDialog;

    public MapShareTask(HistoryFragment fragment, String mapPath)
    {
        this.fragment = fragment;
        this.progressDialog = new ProgressDialog(fragment.getActivity());
        this.mapPath = mapPath;
    }

    @Override
    protected Void doInBackground(Void[] params)
    {
        // The path is drawn in red at weight 2, and the last character of mapPath is dropped, so
        // "1,2|3,4|" becomes "1,2|3,4".
        String loc = NavigationActivity.mapsApiAddress(this.fragment.getActivity()) + "staticmap?path=color:0xff0000ff|" +
                "weight:2|" + this.mapPath.substring(0, this.mapPath.length() - 1) + "&zoom=12&size=512x512&maptype=roadmap&key=YOUR_API_KEY";
        Log.d("url", String.valueOf(loc));
        this.fragment.imageBytes = HistoryFragment.downloadMap(this.fragment.getActivity(), loc);
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        this.progressDialog.setMessage("\tPlease wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        try
        {
            Intent share;
           // If the download failed, imageBytes is null and reading its length throws, so the
           // catch below shows the connection toast instead of sharing.
           this.fragment.bitmap = BitmapFactory.decodeByteArray(this.fragment.imageBytes, 0, this.fragment.imageBytes.length);
            share = new Intent("android.intent.action.SEND");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // insertImage stores the bitmap in the shared image collection and returns its content
            // URI string, which is used for the STREAM extra.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(this.fragment.getActivity().getContentResolver(), this.fragment.bitmap, "title", null));


            share.putExtra("android.intent.extra.STREAM",  uri);
            share.setType("image/png");
            this.fragment.startActivity(share);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Check Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }
}

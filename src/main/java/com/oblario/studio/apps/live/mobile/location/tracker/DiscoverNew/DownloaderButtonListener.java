/*
 * When its Discover button is clicked, opens one fixed app, or sends the user to that app's store
 * page.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import android.view.View;

class DownloaderButtonListener implements View.OnClickListener
{
    final Discover discover;

    DownloaderButtonListener(Discover discover)
    {
        this.discover = discover;
    }

    @Override
    public void onClick(View view) {
        this.discover.openApp(discover.getBaseContext(), "com.oblario.studio.apps.hd.video.downloader.forfb");
    }
}

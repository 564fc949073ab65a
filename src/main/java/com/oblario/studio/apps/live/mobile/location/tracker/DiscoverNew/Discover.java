/*
 * Shows two buttons that each open another app by package name, along with a native ad and an
 * interstitial ad that is loaded in advance. onCreate wires everything together: AdLoadedListener
 * reveals adLayout once the native ad loads, and the two button listeners call openApp with fixed
 * package names. AdClosedListener finishes the activity when the interstitial is dismissed. So
 * Back either shows the interstitial, and closing it ends the screen, or leaves at once when no
 * interstitial is loaded.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.DiscoverNew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Discover extends AppCompatActivity
{

    LinearLayout adLayout, videoDownloaderButton, routeFinderButton;
    NativeExpressAdView adView;
    InterstitialAd interstitialAd;
    /**
     * openApp appends the package name to this prefix to build the store app's URI.
     */
    String marketUrlPrefix = "market://details?id=";
    String webUrlPrefix = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover);

        adLayout = (LinearLayout)findViewById(R.id.adlayout);
        adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadedListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The interstitial is requested only here and never reloaded, so a Back press before it
        // loads leaves the screen directly.
        loadInterstitial();

        interstitialAd.setAdListener(new AdClosedListener(this));

        videoDownloaderButton = (LinearLayout)findViewById(R.id.mVideoDownloader);
        routeFinderButton = (LinearLayout)findViewById(R.id.mGPSRouteFinder);

        videoDownloaderButton.setOnClickListener(new DownloaderButtonListener(this));
        routeFinderButton.setOnClickListener(new RouteFinderButtonListener(this));
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Launches the package if it is installed; otherwise opens its store page, and falls back from
     * the market scheme to the web address when no app handles the market URI.
     */
    public void openApp(Context context, String packageName) {
        Intent mIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            // The context passed in may be a non-activity context such as the base context, which
            // needs this flag to start an activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix + packageName)));
            }  catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + packageName)));
            }
        }
    }

    /**
     * Back leaves the screen only when interstitialAd.isLoaded() is false. Otherwise interstitialAd.show()
     * runs and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else
            super.onBackPressed();
    }
}

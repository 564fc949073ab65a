/*
 * Splash screen that starts loading an interstitial and posts SplashTimerRunnable to run after
 * 4000 ms. The handler and runnable are fields, so onBackPressed can cancel the pending run before
 * finishing, and the timer never fires after back.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {
    InterstitialAd interstitialAd;
    Handler handler;
    Runnable finishRunnable;

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Removing the callback first stops the runnable from running after this activity has
        // finished.
        handler.removeCallbacks(finishRunnable);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash1);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        loadAdRequest();
        // The listener is attached after loadAd in the same call on the main thread.
        interstitialAd.setAdListener(new SplashAdCloseListener(this));
        handler = new Handler();
        finishRunnable = new SplashTimerRunnable(this);
        // 4000L is the delay in milliseconds, so the runnable runs about four seconds after
        // onCreate unless back cancels it.
        handler.postDelayed(finishRunnable, 4000L);
    }
}

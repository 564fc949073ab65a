package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

public class Splash extends AppCompatActivity {
    j interstitialAd;
    Handler handler;
    Runnable finishRunnable;

    private void loadAdRequest() {
        d_2 adRequest = new f().a();
        interstitialAd.a(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The pending runnable is removed first, so it cannot run after back has already finished
        // the splash.
        handler.removeCallbacks(finishRunnable);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash1);
        interstitialAd = new j(this);
        interstitialAd.a(getString(R.string.admob_interstitial_id));
        loadAdRequest();
        interstitialAd.a(new SplashAdCloseListener(this));
        handler = new Handler();
        finishRunnable = new SplashTimerRunnable(this);
        // 4000L ms is 4 seconds before finishRunnable runs, unless back removes it first.
        handler.postDelayed(finishRunnable, 4000L);
    }
}

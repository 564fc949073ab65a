/*
 * Serves as the home screen: onCreate loads a native banner ad and an interstitial, asks for
 * storage access, and wires six tiles to click-listener classes that each receive this activity.
 * Back presses are counted in backPressCount. The first opens a custom exit dialog whose buttons
 * are handled by further listener classes, and any later press finishes the activity. The
 * action-bar menu has a rate item that opens this app's store page.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FirstMainActivity extends AppCompatActivity {

    Context activityContext;
    LinearLayout discoverLayout;
    LinearLayout mapLayout, historyLayout, navigationLayout, currentLocationLayout, nearByLayout;

    String gpsRouteAppPackage, hdVideoAppPackage, otherAppPackage;
    String marketUrlPrefix = "market://details?id=";
    /**
     * Web fallback used when no installed app can handle the market scheme.
     */
    String webUrlPrefix = "https://play.google.com/store/apps/details?id=";
    /**
     * Starts at 0, so only the first back press shows the exit dialog.
     */
    int backPressCount = 0;
    InterstitialAd interstitialAd;

    LinearLayout adLayout;
    NativeExpressAdView adView;
    Button imageButton, imageButton2;

    /**
     * Needs interstitialAd to exist first, so onCreate constructs it and sets the ad unit id
     * before calling this.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showExitDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The animation style is set before show() so that it applies to the opening transition.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // show() comes before setContentView because showing an AlertDialog installs its own
        // content, which would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.new_layout);
        Button yes = (Button) window.findViewById(R.id.button11);
        Button no = (Button) window.findViewById(R.id.button12);
        // The button views are looked up on the dialog window, since they live in the dialog's
        // layout and not in the activity's.
        yes.setOnClickListener(new FirstMainDialogDismissListener(FirstMainActivity.this, dialog));
        no.setOnClickListener(new FinishClickListener(FirstMainActivity.this));
        imageButton = (Button) window.findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new FirstMainFirstLinkClickListener(FirstMainActivity.this));
        imageButton2 = (Button) window.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(new FirstMainSecondLinkClickListener(FirstMainActivity.this));
    }

    public boolean requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must be granted for true; if either one is missing, both are
            // requested again.
            if (ActivityCompat.checkSelfPermission(getBaseContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getBaseContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The request runs asynchronously with request code 1, and the user's answer
                // arrives later through the permissions-result callback.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                return false;
            }
        } else {
            return true; //permission is automatically granted on sdk<23 upon installation
        }
    }
    @Override
    public void onBackPressed() {

        // With count 0, the press increments it to 1 and opens the dialog. With count 1, finish()
        // closes the activity.
        if (backPressCount < 1) {
            backPressCount++;
            // activityContext is this activity, stored in onCreate, so the dialog is built on the
            // activity's window.
            showExitDialog(activityContext);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_layoutnew);
        // Kept for onBackPressed, which passes it to showExitDialog.
        activityContext = this;

        gpsRouteAppPackage = "com.example.apps.gps.route.finder.gps.tracker";
        hdVideoAppPackage = "com.example.apps.hd.video.downloader.forfb";

        adLayout = (LinearLayout) findViewById(R.id.adlayout);
        adView = (NativeExpressAdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request starts before the listener is attached.
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(FirstMainActivity.this));

        // The boolean result is ignored here, so the screen continues whether or not access is
        // granted.
        requestStoragePermission();

        interstitialAd = new InterstitialAd(this);
        // The unit id must be set before loadInterstitialAd runs, because loading needs it.
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new FirstMainAdCloseListener(FirstMainActivity.this));

        discoverLayout = (LinearLayout) findViewById(R.id.mDiscover);
        mapLayout = (LinearLayout) findViewById(R.id.mMap);
        historyLayout = (LinearLayout) findViewById(R.id.mHistory);
        nearByLayout = (LinearLayout) findViewById(R.id.mNearBy);
        navigationLayout = (LinearLayout) findViewById(R.id.mNavigation);
        currentLocationLayout = (LinearLayout) findViewById(R.id.mCurrentLocation);

        mapLayout.setOnClickListener(new FirstMainTrackerClickListener(FirstMainActivity.this));
        historyLayout.setOnClickListener(new FirstMainHistoryClickListener(FirstMainActivity.this));
        navigationLayout.setOnClickListener(new FirstMainNavigationClickListener(FirstMainActivity.this));
        currentLocationLayout.setOnClickListener(new FirstMainMyLocationClickListener(FirstMainActivity.this));
        discoverLayout.setOnClickListener(new FirstMainDiscoverClickListener(FirstMainActivity.this));
        nearByLayout.setOnClickListener(new FirstMainNearByClickListener(FirstMainActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mainrate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.rate_us) {
            try {
                // Opening the market URI throws ActivityNotFoundException when no store app can
                // handle it. The catch then opens the same package page through the https link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + getPackageName())));

            }
            // Returning true marks the rate item as handled, so the superclass does not process
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

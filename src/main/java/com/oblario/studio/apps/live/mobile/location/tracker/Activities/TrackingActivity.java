/*
 * Two-tab screen: the map tab holds TrackingFragment in frame_container and the history tab holds
 * HistoryFragment in frame_container1. Both fragments are committed at once, and switching tabs
 * only toggles which container is visible. The intent extra "key" picks the opening tab. An
 * interstitial is loaded in onCreate; onBackPressed and the clear-map menu item show it if loaded,
 * and otherwise act directly.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.oblario.studio.apps.live.mobile.location.tracker.ui.HistoryFragment;
import com.oblario.studio.apps.live.mobile.location.tracker.ui.TrackingFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TrackingActivity extends AppCompatActivity {
    /**
     * Static views and context are reassigned on each onCreate, so they point at the most recently
     * created instance.
     */
    public static TabLayout tabLayout;
    public static FrameLayout frameContainer;
    public static FrameLayout frameContainer1;
    public static Context context;
    public static AppCompatActivity activity;
    InterstitialAd interstitialAd;
    private TrackingFragment mapFragment;

    private HistoryFragment historyFragment;
    /**
     * Holds the action that last reached the ad check: "back" or "clearmap". Each action sets it
     * before its isLoaded() check.
     */
    String lastAction = "";

    /**
     * Selector 0 selects the Map tab and any other value selects History; both fragments are then
     * created fresh and committed.
     */
    private void setupTabs(int selector) {
        mapFragment = new TrackingFragment();
        historyFragment = new HistoryFragment();
        if (selector == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("Map").setIcon(R.drawable.tabmapicon), true);
            tabLayout.addTab(tabLayout.newTab().setText("History").setIcon(R.drawable.tabhistoryicon));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("Map").setIcon(R.drawable.tabmapicon));
            tabLayout.addTab(tabLayout.newTab().setText("History").setIcon(R.drawable.tabhistoryicon), true);
        }
        showMapFragment();
        showHistoryFragment();
    }

    /**
     * Shows one container and hides the other. Positions other than 0 and 1 change nothing.
     */
    final void showTab(int position) {
        switch (position) {
            case 0:
                frameContainer1.setVisibility(View.GONE);
                frameContainer.setVisibility(View.VISIBLE);
                // Moves the tab indicator to match the container just shown.
                tabLayout.setScrollPosition(0, 0.0F, true);
                break;
            case 1:
                frameContainer.setVisibility(View.GONE);
                frameContainer1.setVisibility(View.VISIBLE);
                tabLayout.setScrollPosition(1, 0.0F, true);
                break;
        }
    }

    private void setTabListener() {
        // Attached before setupTabs adds the tabs, so the listener is already in place when addTab
        // selects one.
        tabLayout.setOnTabSelectedListener(new TrackingTabListener(this));
    }

    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * replace swaps out any fragment already in frame_container; calling it again puts in the
     * current mapFragment object.
     */
    public void showMapFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, mapFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

    }

    public void showHistoryFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container1, historyFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * When interstitialAd.isLoaded() is false, back opens FirstMainActivity and finishes this screen
     * instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        lastAction = "back";
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(getBaseContext(), FirstMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);
        context = this;
        Intent intent = getIntent();
        // Defaults to 0, so an intent without "key" opens on the Map tab.
        int selector = intent.getIntExtra("key", 0);
        activity=this;
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        frameContainer1 = (FrameLayout) findViewById(R.id.frame_container1);
        setTabListener();
        setupTabs(selector);
        showTab(selector);
        // Repeats the scroll that showTab already does for selectors 0 and 1; for other values it
        // is the only scroll call.
        tabLayout.setScrollPosition(selector, 0.0F, true);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The interstitial is created only after the tabs, so tab setup never depends on it.
        loadAdRequest();
        interstitialAd.setAdListener(new TrackingAdCloseListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear:
                this.lastAction = "clearmap";
                // A loaded ad takes this click, and the map is left as it is.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // TrackingFragment.map is a static field; the null check skips the clear when
                    // no map is set yet.
                    if (TrackingFragment.map != null) {
                        TrackingFragment.map.clear();
                    }
                }
                break;
        }
        // Every item id returns true, including ids the switch does not handle.
        return true;
    }

    @Override
    protected void onResume() {
        // Adds nothing to the default resume; no listeners or ads are set up again here.
        super.onResume();
    }


}

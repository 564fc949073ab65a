/*
 * Screen of image buttons, each of which searches for one kind of nearby place. onCreate sets the
 * layout, initViews finds every view and creates and loads the interstitial, and setupListeners
 * loads both native ads and attaches the listeners. The shown click listeners share state through
 * this activity: each writes lastClicked and either calls interstitialAd.show() or fills mapUri
 * and mapIntent and starts the map app. onResume runs setupListeners again, so ads reload and
 * listeners are replaced on every resume.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.oblario.studio.apps.live.mobile.location.tracker.R;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class NearByActivity extends AppCompatActivity {

    /**
     * Each button field is set once in initViews and gets its listener in setupListeners; a view
     * missing from R.layout.nearby leaves it null, and setupListeners then throws.
     */
    ImageButton churchButton;
    ImageButton dentistButton;
    ImageButton doctorButton;
    ImageButton gasStationButton;
    ImageButton beautySalonButton;
    ImageButton jewelryStoreButton;
    ImageButton petStoreButton;
    ImageButton pharmacyButton;
    ImageButton shoeStoreButton;
    ImageButton shoppingMallButton;
    ImageButton subwayStationButton;
    ImageButton zooButton;
    ImageButton gymButton;
    ImageButton golfButton;
    ImageButton bookstoreButton;
    ImageButton busStopButton;
    ImageButton restaurantButton;
    ImageButton hospitalButton;
    ImageButton hotelsButton;
    ImageButton mosqueButton;
    ImageButton airportButton;
    ImageButton bankButton;
    ImageButton atmsButton;
    ImageButton postOfficeButton;
    ImageButton fireStationButton;
    ImageButton policeStationButton;
    ImageButton parkButton;
    ImageButton bakeryButton;
    ImageButton cafeButton;
    ImageButton schoolsButton;
    ImageButton universityButton;
    ImageButton serviceStationButton;
    /**
     * Shared with the click listeners, which overwrite mapIntent and mapUri on each map search
     * instead of keeping their own copies.
     */
    Intent mapIntent;
    Uri mapUri;
    /**
     * Containers for the native ads; NearByAdListener makes adLayout1 visible once adView loads.
     */
    LinearLayout adLayout1;
    LinearLayout adLayout2;
    NativeExpressAdView adView;
    NativeExpressAdView adView1;
    /**
     * One interstitial for the whole screen; every click listener shown and onBackPressed check
     * isLoaded() on it.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds the tag of the last action, such as "mATMs" from a click or "back" from the back key;
     * it keeps this text until the first click.
     */
    String lastClicked = "nothing clicked";
    /**
     * Web fallback prefix for the rate action. The package name is appended, so package "a.b"
     * gives ".../details?id=a.b".
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * Tried first for the rate action; the same package name is appended after "id=".
     */
    String marketUrl = "market://details?id=";

    /**
     * Must run after setContentView, because findViewById returns views only from the inflated
     * R.layout.nearby.
     */
    private void initViews() {
        postOfficeButton = (ImageButton) findViewById(R.id.Imgbtnpostoffice);
        schoolsButton = (ImageButton) findViewById(R.id.Imgbtnschools);
        universityButton = (ImageButton) findViewById(R.id.Imgbtnuniversity);
        golfButton = (ImageButton) findViewById(R.id.Imgbtngolf);
        bookstoreButton = (ImageButton) findViewById(R.id.Imgbtnbookstore);
        busStopButton = (ImageButton) findViewById(R.id.Imgbtnbusstop);
        restaurantButton = (ImageButton) findViewById(R.id.Imgbtnrestaturant);
        fireStationButton = (ImageButton) findViewById(R.id.Imgbtnfirestation);
        policeStationButton = (ImageButton) findViewById(R.id.Imgbtnpolicestation);
        parkButton = (ImageButton) findViewById(R.id.Imgbtnpark);
        bakeryButton = (ImageButton) findViewById(R.id.Imgbtnbakery);
        cafeButton = (ImageButton) findViewById(R.id.Imgbtncafe);
        serviceStationButton = (ImageButton) findViewById(R.id.Imgbtnservicestation);
        churchButton = (ImageButton) findViewById(R.id.Imgbtnchurch);
        hospitalButton = (ImageButton) findViewById(R.id.Imgbtnhospital);
        hotelsButton = (ImageButton) findViewById(R.id.Imgbtnhotels);
        mosqueButton = (ImageButton) findViewById(R.id.Imgbtnmosque);
        airportButton = (ImageButton) findViewById(R.id.Imgbtnairport);
        shoeStoreButton = (ImageButton) findViewById(R.id.Imgbtnshoestore);
        shoppingMallButton = (ImageButton) findViewById(R.id.Imgbtnshoppingmall);
        subwayStationButton = (ImageButton) findViewById(R.id.Imgbtnsubwaystation);
        zooButton = (ImageButton) findViewById(R.id.Imgbtnzoo);
        gymButton = (ImageButton) findViewById(R.id.Imgbtngym);
        gasStationButton = (ImageButton) findViewById(R.id.Imgbtngasstation);
        beautySalonButton = (ImageButton) findViewById(R.id.Imgbtnbeautysalon);
        jewelryStoreButton = (ImageButton) findViewById(R.id.Imgbtnjewelrystore);
        petStoreButton = (ImageButton) findViewById(R.id.Imgbtnpetstore);
        pharmacyButton = (ImageButton) findViewById(R.id.Imgbtnpharmacy);
        bankButton = (ImageButton) findViewById(R.id.Imgbtnbank);
        atmsButton = (ImageButton) findViewById(R.id.Imgbtnatms);
        dentistButton = (ImageButton) findViewById(R.id.Imgbtndentist);
        doctorButton = (ImageButton) findViewById(R.id.Imgbtndoctor);
        adLayout1 = (LinearLayout) findViewById(R.id.adlayout1);
        adLayout2 = (LinearLayout) findViewById(R.id.adlayout2);
        adView = (NativeExpressAdView) findViewById(R.id.adView);
        adView1 = (NativeExpressAdView) findViewById(R.id.adView1);
        // The interstitial is created and its first load starts here, before setupListeners
        // attaches its AdListener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        loadInterstitial();
    }

    /**
     * Dereferences the fields set by initViews, so it must follow it. Every call creates new
     * listener objects and issues new ad requests.
     */
    private void setupListeners() {
        // The load requests start before setAdListener, in the same call on the main thread.
        adView.loadAd(new AdRequest.Builder().build());
        adView1.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new NearByAdListener(this));
        adView1.setAdListener(new AdLoadedListener(this));
        hospitalButton.setOnClickListener(new HospitalListener(this));
        hotelsButton.setOnClickListener(new HotelListener(this));
        mosqueButton.setOnClickListener(new MosqueListener(this));
        airportButton.setOnClickListener(new NearByAirportClickListener(this));
        schoolsButton.setOnClickListener(new NearBySchoolClickListener(this));
        universityButton.setOnClickListener(new NearByUniversityClickListener(this));
        bankButton.setOnClickListener(new NearByBankClickListener(this));
        atmsButton.setOnClickListener(new AtmClickListener(this));
        postOfficeButton.setOnClickListener(new PostOfficeClickListener(this));
        fireStationButton.setOnClickListener(new FireStationClickListener(this));
        policeStationButton.setOnClickListener(new PoliceStationClickListener(this));
        parkButton.setOnClickListener(new ParkClickListener(this));
        bakeryButton.setOnClickListener(new BakeryClickListener(this));
        cafeButton.setOnClickListener(new CafeClickListener(this));
        serviceStationButton.setOnClickListener(new ServiceStationListener(this));
        churchButton.setOnClickListener(new ChurchListener(this));
        dentistButton.setOnClickListener(new DentistListener(this));
        doctorButton.setOnClickListener(new DoctorListener(this));
        gasStationButton.setOnClickListener(new GasStationListener(this));
        beautySalonButton.setOnClickListener(new BeautySalonListener(this));
        jewelryStoreButton.setOnClickListener(new JewelryStoreListener(this));
        petStoreButton.setOnClickListener(new PetStoreListener(this));
        pharmacyButton.setOnClickListener(new PharmacyListener(this));
        shoeStoreButton.setOnClickListener(new ShoeStoreListener(this));
        shoppingMallButton.setOnClickListener(new ShoppingMallListener(this));
        subwayStationButton.setOnClickListener(new SubwayStationListener(this));
        zooButton.setOnClickListener(new ZooListener(this));
        gymButton.setOnClickListener(new GymListener(this));
        golfButton.setOnClickListener(new GolfClubListener(this));
        bookstoreButton.setOnClickListener(new BookStoreListener(this));
        busStopButton.setOnClickListener(new BusStopListener(this));
        restaurantButton.setOnClickListener(new RestaurantListener(this));
        // The interstitial's listener is attached last, after every button listener.
        interstitialAd.setAdListener(new AdClosedSearchListener(this));
    }

    /**
     * Builds a fresh AdRequest on each call and passes it to loadAd; it is package-visible, not
     * private.
     */
    final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        this.lastClicked = "back";
        // While interstitialAd.isLoaded() is true, back only calls show() and the activity stays open.
        // Otherwise the default back behaviour closes it.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout first, then views, then listeners; swapping the last two steps would make
        // setupListeners act on null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby);
        initViews();
        setupListeners();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mainrate, menu);
        return true;
    }


    /**
     * Handles only rate_us here; every item, including rate_us, still goes on to the superclass
     * and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rate_us) {
            try {
                // Opens the store page through the market scheme. If no installed app handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the web
                // address instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(playStoreUrl + getPackageName())));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume also runs right after onCreate, so on first start setupListeners runs twice and
     * both native ads get two load requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupListeners();
    }
}

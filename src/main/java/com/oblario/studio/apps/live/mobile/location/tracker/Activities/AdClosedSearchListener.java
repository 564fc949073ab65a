/*
 * Completes, after an interstitial ad closes, the action a user picked before it appeared. A click
 * listener writes a tag into NearByActivity.lastClicked and shows the ad only when one is loaded.
 * onAdClosed then calls loadInterstitial, walks a fixed else-if chain of tags, and for a match
 * builds a geo search intent pinned to the Google Maps package. The listener keeps no state of its
 * own. Each branch writes the activity's shared mapUri and mapIntent fields and starts the intent
 * from the activity, and one tag ends the activity instead.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/**
 * Completes a click that was held back for an ad. Each ad-gated listener stores a tag in
 * activity.lastClicked before showing the ad; this handler reads that tag and opens the matching
 * Google Maps search.
 */
class AdClosedSearchListener extends AdListener {
    /**
     * The activity whose fields this handler both reads and overwrites. Values left in mapUri and
     * mapIntent after a close are those of the last branch taken. lastClicked is never cleared
     * here, so the tag stays set after the search opens.
     */
    final NearByActivity activity;

    /**
     * Holds the NearByActivity whose lastClicked, mapUri and mapIntent fields it reads and
     * overwrites.
     */
    AdClosedSearchListener(NearByActivity activity){
        // The activity must be non-null, because onAdClosed dereferences it on its first line and
        // a null would throw NullPointerException there.
        this.activity = activity;
    }
    // Opens the map search for the category chosen before the ad was shown
    @Override
    public void onAdClosed() {
        // loadInterstitial always runs first, before any map starts, and also when the tag matches no
        // branch below.
        activity.loadInterstitial();
        // Tags compare ignoring case, so "MHOSPITAL" would match as well. lastClicked must be set
        // before this runs: on null, equalsIgnoreCase throws NullPointerException and no search
        // opens.
        if(activity.lastClicked.equalsIgnoreCase("mHospital")){
            // Coordinates 0,0 with a q parameter ask Maps to search for the text around the
            // device's location rather than at a fixed point, so the tag "mHospital" yields the
            // uri geo:0,0?q=hospitals.
            activity.mapUri = Uri.parse("geo:0,0?q=hospitals");
            // Any installed map app could answer ACTION_VIEW on a geo uri until the next line
            // narrows the target.
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            // With the package set, only Google Maps can receive the intent. If it is not
            // installed, no activity matches and startActivity throws ActivityNotFoundException,
            // which nothing in this method catches.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            // The activity launches the intent, since this listener has no Context of its own to
            // start one from.
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mHotel")){
            // Each later search branch repeats the same four steps, and only the tag tested and
            // the query text differ. A new category therefore needs a new branch here and the same
            // tag written by its click listener.
            activity.mapUri = Uri.parse("geo:0,0?q=hotels");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mMosque")){
            activity.mapUri = Uri.parse("geo:0,0?q=mosques");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mAirport")){
            activity.mapUri = Uri.parse("geo:0,0?q=airports");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mBanks")){
            activity.mapUri = Uri.parse("geo:0,0?q=banks");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mATMs")){
            activity.mapUri = Uri.parse("geo:0,0?q=atms");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mPostOffice")){
            activity.mapUri = Uri.parse("geo:0,0?q=postoffices");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mSchool")){
            activity.mapUri = Uri.parse("geo:0,0?q=schools");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mUniversity")){
            activity.mapUri = Uri.parse("geo:0,0?q=universitys");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mFireStation")){
            activity.mapUri = Uri.parse("geo:0,0?q=firestations");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mPoliceStation")){
            activity.mapUri = Uri.parse("geo:0,0?q=policestations");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mPark")){
            activity.mapUri = Uri.parse("geo:0,0?q=parks");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mBakery")){
            // From here on the query text is capitalized and can hold spaces, as in "Gas Station"
            // below. Uri.parse keeps the text as written and does not percent-encode the space.
            activity.mapUri = Uri.parse("geo:0,0?q=Bakery");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mCafe")){
            activity.mapUri = Uri.parse("geo:0,0?q=Cafe");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mServiceStation")){
            // Tag and query differ here: a stored "mServiceStation" opens a search for "Car Wash",
            // so Maps shows what the query names, not what the tag says.
            activity.mapUri = Uri.parse("geo:0,0?q=Car Wash");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mChurch")){
            activity.mapUri = Uri.parse("geo:0,0?q=Church");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mClothingStore")){
            activity.mapUri = Uri.parse("geo:0,0?q=Clothing Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mDentist")){
            activity.mapUri = Uri.parse("geo:0,0?q=Dentist");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mDoctor")){
            activity.mapUri = Uri.parse("geo:0,0?q=Doctor");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mGasStation")){
            // The direct-tap listeners for these categories build their own uri and intent in the
            // same way. This chain and those listeners have to change together for both paths to
            // open the same search.
            activity.mapUri = Uri.parse("geo:0,0?q=Gas Station");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mBeautySalon")){
            // Likewise the tag "mBeautySalon" searches for "Hair Care". The tag written by its
            // click listener has to match this string, apart from case, for the search to open
            // after the ad.
            activity.mapUri = Uri.parse("geo:0,0?q=Hair Care");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mJewelryStore")){
            activity.mapUri = Uri.parse("geo:0,0?q=Jewelry Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mPetStore")){
            activity.mapUri = Uri.parse("geo:0,0?q=Pet Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mPharmacy")){
            activity.mapUri = Uri.parse("geo:0,0?q=Pharmacy");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mShoeStore")){
            activity.mapUri = Uri.parse("geo:0,0?q=Shoe Store");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mShoppingMall")){
            activity.mapUri = Uri.parse("geo:0,0?q=Shopping Mall");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mSubwayStation")){
            activity.mapUri = Uri.parse("geo:0,0?q=Subway Station");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if(activity.lastClicked.equalsIgnoreCase("mZoo")){
            // mZoo is the last search tag in the chain. A tag outside the chain that is also not
            // "back" falls through with no map opened and the activity left running.
            activity.mapUri = Uri.parse("geo:0,0?q=Zoo");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW,activity.mapUri);
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        }else if (activity.lastClicked.equalsIgnoreCase("back")){
            // The "back" tag closes NearByActivity instead of opening a search, and
            // loadInterstitial has still been called first, as for every other tag.
            activity.finish();
        }
    }
}

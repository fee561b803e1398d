/*
 * Only saveAds has an effect: it hands the four fields of an Ads to AdsPref in saveAds' parameter
 * order, and the activity given to the constructor is not kept.
 */
package com.app.yoursingleradioapp.utils;

import android.app.Activity;

import com.app.yoursingleradioapp.database.prefs.AdsPref;
import com.app.yoursingleradioapp.models.Ads;

/**
 * initializeAd() is a stand-in: no ad network is bundled, so it starts nothing. saveAds() keeps the
 * config's ad settings in AdsPref.
 */
public class AdsManager {

    public AdsManager(Activity activity) {
    }

    public void initializeAd() {
    }

    public void saveAds(AdsPref adsPref, Ads ads) {
        adsPref.saveAds(ads.ad_status, ads.ad_type, ads.banner_unit_id, ads.interstitial_unit_id);
    }

}

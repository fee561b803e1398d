/*
 * Carries four ad settings, which AdsManager.saveAds copies field by field into AdsPref.
 */
package com.app.yoursingleradioapp.models;

public class Ads {
    public String ad_status;
    public String ad_type;
    public String banner_unit_id;
    public String interstitial_unit_id;

}

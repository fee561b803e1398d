/*
 * Writes four ad settings into the private preferences file ads_setting, each under its
 * parameter's name.
 */
package com.app.yoursingleradioapp.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPref {

    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    public void saveAds(String ad_status, String ad_type, String banner_unit_id, String interstitial_unit_id) {
        // apply() updates memory at once and writes to disk in the background, so reads right
        // after see the new values.
        sharedPreferences.edit()
                .putString("ad_status", ad_status)
                .putString("ad_type", ad_type)
                .putString("banner_unit_id", banner_unit_id)
                .putString("interstitial_unit_id", interstitial_unit_id)
                .apply();
    }

}

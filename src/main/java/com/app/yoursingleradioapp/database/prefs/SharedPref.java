/*
 * Keeps settings in the private preferences file setting: saveSettings and saveSlider each write a
 * group of strings in one edit, under keys spelled like the parameters, and the getters read
 * single values back. A getter returns an empty string for a key never saved, so an unset value
 * and one saved as empty look the same.
 */
package com.app.yoursingleradioapp.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * All 28 parameters are strings taken by position, so two swapped arguments at a call still
     * compile and each value lands under the other's key.
     */
    public void saveSettings(String app_status, String privacy_policy_url, String more_apps_url,
            String redirect_url, String song_metadata, String image_album_art,
            String image_album_art_dynamic_background, String blur_radio_background, String tv_url,
            String watsap, String tiktok, String twitter, String youtube, String facebook,
            String chat, String phone, String web, String dominio_web, String instagram,
            String telegram, String messenger, String app_desing, String app_privacity,
            String app_direccion, String page_facebook, String radio_logo, String radio_splash,
            String auto_play) {
        // Passing null for a value removes its key, so its getter then returns the empty default.
        sharedPreferences.edit()
                .putString("app_status", app_status)
                .putString("privacy_policy_url", privacy_policy_url)
                .putString("more_apps_url", more_apps_url)
                .putString("redirect_url", redirect_url)
                .putString("song_metadata", song_metadata)
                .putString("image_album_art", image_album_art)
                .putString("image_album_art_dynamic_background", image_album_art_dynamic_background)
                .putString("blur_radio_background", blur_radio_background)
                .putString("tv_url", tv_url)
                .putString("watsap", watsap)
                .putString("tiktok", tiktok)
                .putString("twitter", twitter)
                .putString("youtube", youtube)
                .putString("facebook", facebook)
                .putString("chat", chat)
                .putString("phone", phone)
                .putString("web", web)
                .putString("dominio_web", dominio_web)
                .putString("instagram", instagram)
                .putString("telegram", telegram)
                .putString("messenger", messenger)
                .putString("app_desing", app_desing)
                .putString("app_privacity", app_privacity)
                .putString("app_direccion", app_direccion)
                .putString("page_facebook", page_facebook)
                .putString("radio_logo", radio_logo)
                .putString("radio_splash", radio_splash)
                .putString("auto_play", auto_play)
                .apply();
    }

    /**
     * Writes to the same file as saveSettings, so these four key names must stay distinct from the
     * keys above.
     */
    public void saveSlider(String night_url, String evening_url, String afternoon_url, String morning_url) {
        sharedPreferences.edit()
                .putString("night_url", night_url)
                .putString("evening_url", evening_url)
                .putString("afternoon_url", afternoon_url)
                .putString("morning_url", morning_url)
                .apply();
    }

    /**
     * Empty both before the first saveSettings and after it stored null.
     */
    public String getRadio_splash() {
        return sharedPreferences.getString("radio_splash", "");
    }

    public String getBlur_radio_background() {
        return sharedPreferences.getString("blur_radio_background", "");
    }

    public String getRadio_logo() {
        return sharedPreferences.getString("radio_logo", "");
    }

    /**
     * Reads the key saveSettings writes as app_desing, so the two spellings must stay the same.
     */
    public String getdesing() {
        return sharedPreferences.getString("app_desing", "");
    }

}

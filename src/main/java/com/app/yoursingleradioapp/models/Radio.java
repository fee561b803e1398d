/*
 * Carries a radio's data as strings: five fields matching the radio table's text columns, and the
 * rest matching SharedPref.saveSettings parameters by name and order. It has no radio_id, so
 * storing it in the radio table needs an id from elsewhere.
 */
package com.app.yoursingleradioapp.models;

public class Radio {
    public String radio_name;
    public String radio_genre;
    public String radio_url;
    public String radio_image_url;
    public String background_image_url;
    public String song_metadata;
    public String image_album_art;
    public String image_album_art_dynamic_background;
    public String blur_radio_background;
    public String tv_url;
    public String watsap;
    public String tiktok;
    public String twitter;
    public String youtube;
    public String facebook;
    public String chat;
    public String phone;
    public String web;
    public String dominio_web;
    public String instagram;
    public String telegram;
    public String messenger;
    public String app_desing;
    public String app_privacity;
    public String app_direccion;
    public String page_facebook;
    public String radio_logo;
    public String radio_splash;
    public String auto_play;

}

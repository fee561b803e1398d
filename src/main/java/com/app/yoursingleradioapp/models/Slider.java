/*
 * Four image addresses named and ordered like SharedPref.saveSlider's parameters.
 */
package com.app.yoursingleradioapp.models;

public class Slider {
    public String night_url;
    public String evening_url;
    public String afternoon_url;
    public String morning_url;

}

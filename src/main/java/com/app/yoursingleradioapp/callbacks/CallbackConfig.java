/*
 * Holds five lists of radio, slider, settings, ads and social model objects; each starts as an
 * empty list rather than null, so callers can iterate any of them before anything fills it.
 */
package com.app.yoursingleradioapp.callbacks;

import com.app.yoursingleradioapp.models.Ads;
import com.app.yoursingleradioapp.models.Radio;
import com.app.yoursingleradioapp.models.Settings;
import com.app.yoursingleradioapp.models.Slider;
import com.app.yoursingleradioapp.models.Social;

import java.util.ArrayList;

public class CallbackConfig {
    public ArrayList<Radio> radio = new ArrayList<>();
    public ArrayList<Slider> slider = new ArrayList<>();
    public ArrayList<Settings> settings = new ArrayList<>();
    public ArrayList<Ads> ads = new ArrayList<>();
    public ArrayList<Social> socials = new ArrayList<>();

}

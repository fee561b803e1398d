/*
 * Four app-wide settings named like the first four parameters of SharedPref.saveSettings.
 */
package com.app.yoursingleradioapp.models;

public class Settings {
    public String app_status;
    public String privacy_policy_url;
    public String more_apps_url;
    public String redirect_url;

}

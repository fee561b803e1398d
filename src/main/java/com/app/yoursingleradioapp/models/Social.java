/*
 * Texts of one social link, as insertSocial takes them; the table assigns the id.
 */
package com.app.yoursingleradioapp.models;

public class Social {
    public String social_name;
    public String social_icon;
    public String social_url;

}

/*
 * One row of the social table; the constructor sets only the three texts, and Room fills social_id
 * from the stored row when reading one back.
 */
package com.app.yoursingleradioapp.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "social")
public class SocialEntity {

    @PrimaryKey
    public long social_id;
    public String social_name;
    public String social_icon;
    public String social_url;

    public SocialEntity(String social_name, String social_icon, String social_url) {
        this.social_name = social_name;
        this.social_icon = social_icon;
        this.social_url = social_url;
    }

}

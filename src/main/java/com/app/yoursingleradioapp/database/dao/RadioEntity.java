/*
 * One row of the radio table; radio_id, set by the caller, is the key, and the text columns may
 * hold null.
 */
package com.app.yoursingleradioapp.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "radio")
public class RadioEntity {

    @PrimaryKey
    public long radio_id;
    public String radio_name;
    public String radio_genre;
    public String radio_url;
    public String radio_image_url;
    public String background_image_url;

}

/*
 * Shows a stored radio's name and genre; with an empty radio table it returns early and the
 * layout's own texts stay.
 */
package com.app.yoursingleradioapp.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.yoursingleradioapp.R
import com.app.yoursingleradioapp.database.dao.AppDatabase

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The radio the splash stored from the config.
        val radio = AppDatabase.getDb(this).get().allRadio.firstOrNull() ?: return
        // allRadio lists by descending radio_id, so with several stored the highest id is shown.
        findViewById<TextView>(R.id.radio_name).text = radio.radio_name
        findViewById<TextView>(R.id.radio_genre).text = radio.radio_genre
    }
}

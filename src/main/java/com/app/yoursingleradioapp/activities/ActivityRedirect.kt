/*
 * Opens the address in its intent's redirect_url extra with a view intent, so another app shows
 * it, then finishes at once.
 */
package com.app.yoursingleradioapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ActivityRedirect : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("redirect_url"))))
        finish()
    }
}

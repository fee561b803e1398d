/*
 * Runs ActivitySplash under Robolectric against ConfigServer serving a config file. An active
 * config must fill the database and both preference files and lead to MainActivity, an inactive
 * one to ActivityRedirect, and a 404 or no server must keep stored data and show the offline view
 * and dialog. The @After stops the server so the next test can bind port 443 again.
 */
package com.app.yoursingleradioapp

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.yoursingleradioapp.activities.ActivityRedirect
import com.app.yoursingleradioapp.activities.ActivitySplash
import com.app.yoursingleradioapp.activities.MainActivity
import com.app.yoursingleradioapp.database.dao.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ConfigServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Taken from the same shared database the splash writes, so rows stored here are what the
     * splash finds.
     */
    private val db = AppDatabase.getDb(context).get()
    private val bundled = File("src/main/assets/config.json")
    private var server: ConfigServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun launch(config: File?): ActivitySplash {
        // A null config starts no server, so the fetch finds nothing listening.
        server = config?.let { ConfigServer(it) }
        server?.start()
        // setup() runs create, start and resume; the config reply comes later, so settle runs the
        // looper for it.
        return Robolectric.buildActivity(ActivitySplash::class.java).setup().get().also { settle(it) }
    }

    /** A copy of the bundled config, with one change, beside the images it names. */
    private fun config(from: String = "", to: String = ""): File {
        val folder = Files.createTempDirectory("config").toFile()
        // ConfigServer answers other paths from files beside the config, so these two names are
        // served as copies of one drawable.
        for (image in listOf("splash.png", "logo.png")) File("src/main/res/drawable/ic_artwork.png").copyTo(File(folder, image))
        return File(folder, "config.json").apply { writeText(bundled.readText().replace(from, to)) }
    }

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun storeOldRadio() {
        db.deleteAllRadio()
        db.insertRadio(7, "Old", null, null, null, null)
    }

    @Test
    fun activeAppStoresTheConfigAndOpensMainActivity() {
        // The old social is gone after launch, so the splash replaces the social table rather than
        // adding to it.
        db.insertSocial("Old", null, null)
        val splash = launch(config())
        assertEquals(listOf("Facebook", "Instagram"), db.allSocial.map { it.social_name })
        assertEquals("1", prefs("setting").getString("app_status", null))
        assertEquals("true", prefs("setting").getString("auto_play", null))
        assertEquals("https://radio.example/json/mix/morning.png", prefs("setting").getString("morning_url", null))
        assertEquals("none", prefs("ads_setting").getString("ad_type", null))
        assertEquals(listOf("Radio Ejemplo"), db.allRadio.map { it.radio_name })
        assertEquals(listOf("Diseño: Radio Ejemplo"), texts(splash.window.decorView))
        val image = splash.findViewById<ImageView>(R.id.img_splash)
        // The drawable may be set later than the texts, so the looper runs on until it is.
        settle { image.drawable != null }
        assertNotNull(image.drawable)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(listOf("Radio Ejemplo", "Pop"), texts(main.window.decorView))
    }

    @Test
    fun inactiveAppRedirects() {
        storeOldRadio()
        // Only app_status changes from 1 to 0; the search text must match the bundled file's
        // spacing exactly, or nothing is replaced and the app stays active.
        val splash = launch(config("\"app_status\": \"1\"", "\"app_status\": \"0\""))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ActivityRedirect::class.java.name, next.component!!.className)
        assertEquals(listOf("Old"), db.allRadio.map { it.radio_name })
        val redirect = Robolectric.buildActivity(ActivityRedirect::class.java, next).setup().get()
        val view = shadowOf(redirect).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // ActivityRedirect opened the address the splash put in its redirect_url extra.
        assertEquals("https://radio.example/new", view.dataString)
    }

    private fun assertOffline(config: File?) {
        storeOldRadio()
        db.deleteAllSocial()
        val splash = launch(config)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.noInternet).visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progressBar).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("¿Activa tu wifi o datos?", context.getString(R.string.dialog_internet_description), "OK"), texts(dialog.window!!.decorView))
        // Retry finishes this splash, as isFinishing shows.
        splash.findViewById<View>(R.id.retry).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(listOf("Old"), db.allRadio.map { it.radio_name })
        assertEquals(0, db.socialCount)
        // No saveSettings or saveSlider ran: the setting file stays empty.
        assertTrue(prefs("setting").all.isEmpty())
    }

    @Test
    fun serverErrorShowsTheOfflineDialog() = assertOffline(File("missing/config.json"))

    @Test
    fun noServerShowsTheOfflineDialog() = assertOffline(null)

    @Test
    fun readJsonReturnsTheBundledConfig() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        assertEquals(bundled.readText(), splash.readJSON())
    }
}

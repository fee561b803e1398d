/*
 * Splash screen that fades in a logo, fetches a remote JSON configuration one second after
 * creation and stores it locally before moving on. requestConfig picks a Retrofit call from the
 * shape of the URL and enqueues it. The response body goes to displayApiResults, which writes
 * socials and the radio row through the DAO, settings and slider URLs through SharedPref and ads
 * through AdsManager, then loads the splash and logo images with Glide. Depending on app_status it
 * opens ActivityRedirect, or waits 100 ms, inserts the radio, shows the design text and starts a
 * one-second timer into MainActivity. A null body or a network failure swaps the progress bar for
 * the no-internet panel and a dialog.
 */
package com.app.yoursingleradioapp.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.yoursingleradioapp.R
import com.app.yoursingleradioapp.callbacks.CallbackConfig
import com.app.yoursingleradioapp.database.dao.AppDatabase
import com.app.yoursingleradioapp.database.dao.DAO
import com.app.yoursingleradioapp.database.prefs.AdsPref
import com.app.yoursingleradioapp.database.prefs.SharedPref
import com.app.yoursingleradioapp.models.Ads
import com.app.yoursingleradioapp.models.Radio
import com.app.yoursingleradioapp.models.Settings
import com.app.yoursingleradioapp.models.Slider
import com.app.yoursingleradioapp.rests.RestAdapter
import com.app.yoursingleradioapp.utils.AdsManager
import com.app.yoursingleradioapp.utils.Tools
import com.app.yoursingleradioapp.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.nio.charset.StandardCharsets

class ActivitySplash : AppCompatActivity() {
    lateinit var sharedPref: SharedPref
    private lateinit var db: DAO
    private lateinit var logo: ImageView
    private lateinit var splash: ImageView
    private lateinit var parentView: RelativeLayout
    lateinit var adsPref: AdsPref
    /**
     * Assigned only inside requestConfig(String) just before enqueue; reading this lateinit
     * property earlier would throw.
     */
    lateinit var callbackCall: Call<CallbackConfig>
    /**
     * Captured when the activity instance is created and used as the id of the inserted radio row,
     * so each launch writes a new millisecond timestamp as the id.
     */
    var id: Long = System.currentTimeMillis()
    lateinit var settings: Settings
    lateinit var ads: Ads
    lateinit var slider: Slider
    lateinit var radio: Radio
    lateinit var adsManager: AdsManager
    lateinit var progressBar: ProgressBar
    /**
     * Nullable because the retry button is looked up only when the failure panel is shown.
     */
    private var retry: MaterialButton? = null
    lateinit var noInternet: ConstraintLayout
    private lateinit var textDesing: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.darkStatusBar(this, true)
        setContentView(R.layout.activity_splash)
        parentView = findViewById(R.id.root_view)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(parentView) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        Tools.setNavigation(this)
        parentView.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.color_light_status_bar
            )
        )

        // initialize db
        db = AppDatabase.getDb(this).get()
        // initialize and load ads
        adsManager = AdsManager(this)
        adsManager.initializeAd()

        // initialize sharedPref
        sharedPref = SharedPref(this)

        // initialize ads pref
        adsPref = AdsPref(this)
        noInternet = findViewById<ConstraintLayout>(R.id.noInternet)

        // initialized SplashScreen
        splash = findViewById<ImageView>(R.id.img_splash)
        logo = findViewById<ImageView>(R.id.logo)
        textDesing = findViewById<TextView>(R.id.app_desing)

        // The fade waits 500 ms, then runs for 500 ms, so the logo is fully opaque at about 1000
        // ms, the same moment the delayed config request starts; fillAfter keeps alpha at 1
        // afterwards.
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 500
        fadeIn.startOffset = 500
        fadeIn.fillAfter = true
        logo.startAnimation(fadeIn)

        // request config to server
        Handler(Looper.getMainLooper()).postDelayed({ initAppConfiguration() }, 1000)
        // progress bar
        progressBar = findViewById(R.id.progressBar)
        // The progress bar shows while the request is pending; the no-internet panel stays hidden
        // until showFailedDialog runs.
        progressBar.visibility = View.VISIBLE
        noInternet.visibility = View.GONE

    }

    private fun initAppConfiguration() {
        requestConfig()
    }

    private fun requestConfig() {
        requestConfig("https://radio.example/json/mix/config.json")
        Log.d(TAG, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZStart request config from url : " )

    }

    /**
     * Reached from both a transport failure and a null response body. The retry button finishes
     * the activity rather than sending a new request. The OK listener does nothing beyond the
     * default dismiss, and setCancelable(false) stops back presses and outside taps from closing
     * the dialog.
     */
    private fun showFailedDialog() {
        progressBar.visibility = View.GONE
        noInternet.visibility = View.VISIBLE
        retry = findViewById<MaterialButton>(R.id.retry)
        retry?.setOnClickListener { finish() }

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("¿Activa tu wifi o datos?")
        alertDialog.setMessage(getResources().getString(R.string.dialog_internet_description))
        alertDialog.setPositiveButton("OK", { dialogInterface: DialogInterface, i: Int ->
        })
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Three input shapes are accepted. A full Drive link has its file id extracted. Any other http
     * or https URL is fetched as-is. A string without a scheme is treated as a Drive file id
     * itself.
     */
    private fun requestConfig(remoteUrl: String) {
        val googleDriveFileId: String
        if (remoteUrl.startsWith("http://") || remoteUrl.startsWith("https://")) {
            if (remoteUrl.contains("https://drive.google.com")) {
                // Google Drive URL
                val url = remoteUrl.replace("https://", "")
                    .replace("http://", "")
                val pecah = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                googleDriveFileId = pecah[3]
                callbackCall = RestAdapter.createAPI().getDriveJsonFileId(googleDriveFileId)
            } else {
                // Other Remote URL
                callbackCall = RestAdapter.createAPI().getJsonUrl(remoteUrl)
            }
        } else {
            // Google Drive File Id
            callbackCall = RestAdapter.createAPI().getDriveJsonFileId(remoteUrl)
        }
        // Retrofit calls onResponse for any HTTP reply, including error codes. For a non-2xx reply
        // body() is null, so displayApiResults routes it to the failure dialog as well.
        callbackCall.enqueue(object : Callback<CallbackConfig?> {
            override fun onResponse(
                call: Call<CallbackConfig?>,
                response: Response<CallbackConfig?>
            ) {
                val resp = response.body()
                displayApiResults(resp)
            }

            override fun onFailure(call: Call<CallbackConfig?>, t: Throwable) {
                showFailedDialog()
                Log.d(TAG, "onFailure : " + t.message)
            }
        })
    }

    private fun displayApiResults(resp: CallbackConfig?) {
        if (resp != null) {
            // Only the first element of each list is used, so the radio, settings, slider and ads
            // lists must each hold at least one entry.
            radio = resp.radio[0]
            settings = resp.settings[0]
            slider = resp.slider[0]
            ads = resp.ads[0]
            // Socials are replaced wholesale: the table is emptied, then every entry is inserted
            // in response order.
            db.deleteAllSocial()
            for (i in resp.socials.indices) {
                db.insertSocial(
                    resp.socials[i].social_name,
                    resp.socials[i].social_icon,
                    resp.socials[i].social_url
                )
            }
            // save to sharedPref
            sharedPref.saveSettings(
                settings.app_status,
                settings.privacy_policy_url,
                settings.more_apps_url,
                settings.redirect_url,
                radio.song_metadata,
                radio.image_album_art,
                radio.image_album_art_dynamic_background,
                radio.blur_radio_background,
                radio.tv_url,
                radio.watsap,
                radio.tiktok,
                radio.twitter,
                radio.youtube,
                radio.facebook,
                radio.chat,
                radio.phone,
                radio.web,
                radio.dominio_web,
                radio.instagram,
                radio.telegram,
                radio.messenger,
                radio.app_desing,
                radio.app_privacity,
                radio.app_direccion,
                radio.page_facebook,
                radio.radio_logo,
                radio.radio_splash,
                radio.auto_play,
            )
            // The four slider URLs are stored in the order night, evening, afternoon, morning,
            // matching the saveSlider parameter order.
            sharedPref.saveSlider(
                slider.night_url,
                slider.evening_url,
                slider.afternoon_url,
                slider.morning_url
            )
            adsManager.saveAds(adsPref, ads)
            // When the blur setting is exactly "true", the bitmap is blurred through a custom
            // target. Either way the value is loaded as an image URL with spaces encoded as %20.
            if (sharedPref.blur_radio_background == "true") {
                Glide.with(applicationContext).asBitmap()
                    .load(sharedPref.radio_splash.replace(" ", "%20"))
                    .placeholder(R.drawable.ic_artwork)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            val bitmapBlur = Utils.blurImage(this@ActivitySplash, resource)
                            splash.setImageBitmap(bitmapBlur)
                        }
                        // Nothing is cleared here, so the blurred bitmap already set on the view
                        // stays in place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                Glide.with(applicationContext)
                    .load(sharedPref.radio_splash.replace(" ", "%20"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(splash)
            }
            // Same branching as the splash image, but the placeholder is reversed: the logo gets
            // ic_artwork only in the non-blurred branch, while the splash gets it only in the
            // blurred one.
            if (sharedPref.blur_radio_background == "true") {
                Glide.with(applicationContext).asBitmap()
                    .load(sharedPref.radio_logo.replace(" ", "%20"))
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            val bitmapBlur = Utils.blurImage(this@ActivitySplash, resource)
                            logo.setImageBitmap(bitmapBlur)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                Glide.with(applicationContext)
                    .load(sharedPref.radio_logo.replace(" ", "%20"))
                    .placeholder(R.drawable.ic_artwork)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(logo)
            }
            // The status is compared as a string. Only exactly "0" redirects; any other value,
            // including an empty one, continues into the app.
            if (settings.app_status == "0") {
                val intent = Intent(applicationContext, ActivityRedirect::class.java)
                intent.putExtra("redirect_url", settings.redirect_url)
                startActivity(intent)
                finish()
                Log.d(TAG, "App status is inactive, open redirect activity")
            } else {
                // clear radio table before inserting the current radio
                db.deleteAllRadio()
                // The no-argument Handler posts to the current thread's looper, the main one here.
                // After 100 ms it inserts the radio under id, reveals the design text read back
                // from SharedPref and starts the timer into MainActivity.
                Handler().postDelayed({
                    db.insertRadio(
                        id,
                        radio.radio_name,
                        radio.radio_genre,
                        radio.radio_url,
                        radio.radio_image_url,
                        radio.background_image_url
                    )
                    textDesing.visibility = View.VISIBLE
                    textDesing.text  = sharedPref.getdesing()
                    timeoutSplash()
                }, 100)
            }
            // Logged on both the redirect path and the normal path.
            Log.d(TAG, "success load config")
        } else {
            showFailedDialog()
            Log.d(TAG, "error load remote json, start load config.json from assets")
        }
    }

    /**
     * Parses the socials array from the bundled config.json. Each iteration deletes all socials at
     * once but posts its insert 100 ms later. So every delete runs while the loop is still going,
     * before any posted insert, and the table ends up holding all of the parsed entries.
     */
    private fun readSocial() {
        try {
            val obj = JSONObject(readJSON()!!)
            val jsonArray = obj.getJSONArray("socials")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val social_name = jsonObject.getString("social_name")
                val social_icon_url = jsonObject.getString("social_icon")
                val social_url = jsonObject.getString("social_url")
                db.deleteAllSocial()
                Handler().postDelayed({
                    db.insertSocial(social_name, social_icon_url, social_url)
                }, 100)
                Log.d(TAG, social_name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes a buffer from available() and fills it with a single read before decoding it as UTF-8.
     * Returns null when the asset cannot be opened or read.
     */
    fun readJSON(): String? {
        var json: String? = null
        try {
            val inputStream = assets.open("config.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Does the same as timeoutSplash's onFinish, but with no delay.
     */
    private fun startMainActivity() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun timeoutSplash() {
        // onTick is empty, so the timer acts only as a one-second delay before onFinish opens
        // MainActivity and removes the splash from the back stack.
        object : CountDownTimer(1000, 1500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }.start()
    }

    companion object {
        /**
         * Tag for every log line written by this activity.
         */
        const val TAG = "ActivitySplash"
    }
}

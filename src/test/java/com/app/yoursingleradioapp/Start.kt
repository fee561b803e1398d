/*
 * Walks the app from the splash: builds each activity from the intent the previous one started,
 * lets the splash settle, and prints shown texts and any open dialog, until an intent leaves the
 * app or none is started.
 */
package com.app.yoursingleradioapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.app.yoursingleradioapp.activities.ActivitySplash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ConfigServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would, against the config server stand-in serving the file that
 * -Dconfig names (the bundled config when none is named), and prints each screen it reaches.
 * Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = ConfigServer(File(System.getProperty("config") ?: "src/main/assets/config.json"))
        server.start()
        try {
            var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), ActivitySplash::class.java)
            while (intent != null) {
                val component = intent.component
                // An intent with no component, such as ActivityRedirect's view intent, leaves the
                // app and ends the walk.
                if (component == null) {
                    println("Leaves the app: ${intent.action} ${intent.data}")
                    break
                }
                val activity = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup().get()
                (activity as? ActivitySplash)?.let { settle(it) }
                println("Screen ${component.shortClassName}: ${texts(activity.window.decorView)}")
                // getLatestDialog can return a dialog from an earlier screen, so only one still
                // showing is printed.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog: ${texts(it.window!!.decorView)}") }
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            // Stops the server even when a screen throws.
            server.stop()
        }
    }
}

/** Runs the main looper, as time passes, until done() holds (20 s at most). */
fun settle(done: () -> Boolean) {
    // Wall-clock deadline: each round moves the looper 100 ms on and sleeps 20 ms, so 20 s allows
    // at most about 1000 rounds; it returns quietly when done() never holds.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep lets network threads deliver replies for the next idle to run.
        Thread.sleep(20)
    }
}

/** Runs the splash until it moves on or shows its dialog. */
fun settle(splash: ActivitySplash) = settle { splash.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }

/** The texts of the shown text views and buttons below view. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    // Buttons count, as a Button is a TextView; empty texts are dropped.
    view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/*
 * Sets how the splash's system bars look through WindowCompat's insets controller, which takes the
 * window and its decor view.
 */
package com.app.yoursingleradioapp.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.app.yoursingleradioapp.R;

public class Tools {

    // Dark icons on a light status bar when isDark, light icons otherwise.
    public static void darkStatusBar(Activity activity, boolean isDark) {
        Window window = activity.getWindow();
        // Takes effect from API 23 only; below it the status bar icons do not change.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isDark);
    }

    // A light navigation bar with dark buttons, in the splash's background colour.
    public static void setNavigation(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.color_light_status_bar));
        // Dark buttons take effect from API 26 only; below it the colour still changes.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
    }

}

/*
 * Blurs bitmaps by resampling, not with a blur filter.
 */
package com.app.yoursingleradioapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class Utils {

    // A blurred copy: the image shrunk to an eighth of its size and filtered back up.
    public static Bitmap blurImage(Context context, Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Example: 1000x600 becomes 125x75 and is scaled back to 1000x600; Math.max keeps a side
        // under 8 pixels at 1, as a zero size throws.
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

}

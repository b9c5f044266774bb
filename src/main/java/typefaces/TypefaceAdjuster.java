/*
 * Applies the system font weight adjustment to a face. It returns null when there is nothing to
 * change, so callers keep their own face.
 */
package typefaces;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceAdjuster {

    /** The face with the configuration's font weight adjustment (API 31+), or null when none applies. */
    public static Typeface adjust(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && typeface != null
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0) {
            // The result is clamped to 1..1000: weight 400 with +300 gives 700, and weight 900
            // with +300 gives 1000.
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}

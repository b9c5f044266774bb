/*
 * Holds a paint and one string and caches the string's measured width.
 */
package textlayout;

import android.graphics.Typeface;
import android.text.TextPaint;

/** Lays out one line of text with a paint and keeps its width. */
public final class TextLayoutHelper {

    public final TextPaint paint;
    public final String text;
    public float textWidth;

    public TextLayoutHelper(TextPaint paint, String text) {
        this.paint = paint;
        this.text = text;
        // Measured at construction, so textWidth is valid from the start.
        recalculate(true);
    }

    /** Returns whether the face changed. */
    public boolean setTypeface(Typeface typeface) {
        // Faces are compared by reference, and textWidth is not remeasured here, so call
        // recalculate after a change.
        if (paint.getTypeface() == typeface) {
            return false;
        }
        paint.setTypeface(typeface);
        return true;
    }

    public void recalculate(boolean force) {
        textWidth = paint.measureText(text);
    }
}

/*
 * Wraps a TypefaceCallback so that a typeface arriving later is first applied to the stored paint
 * through TextAppearance.applyFont and then forwarded. TextAppearance.applyTextAppearance installs
 * this wrapper when it falls back to a default typeface while the resource font loads. Failures
 * pass straight through to the wrapped callback.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import text.TypefaceCallback;

public final class FallbackFontCallback extends TypefaceCallback {

    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback callback;

    public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint,
                                TypefaceCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceFailed(int i) {
        this.callback.onTypefaceFailed(i);
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean z) {
        this.textAppearance.applyFont(this.context, this.paint, typeface);
        this.callback.onTypefaceReady(typeface, z);
    }
}

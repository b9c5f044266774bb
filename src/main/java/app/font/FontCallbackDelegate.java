/*
 * Receives the result of a resource font lookup for a TextAppearance and passes it on to a
 * TypefaceCallback. On success it stores the font, restyled with the appearance's text style, in
 * typefaceCache. Both success and failure set fontLoaded, so later loads answer at once from the
 * cache.
 */
package app.font;

import android.graphics.Typeface;

import res.FontCallbackBase;

import text.TypefaceCallback;

public final class FontCallbackDelegate extends FontCallbackBase {
    public final TextAppearance textAppearance;
    public final TypefaceCallback callback;

    public FontCallbackDelegate(TextAppearance textAppearance, TypefaceCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onRetrievalFailed(int i) {
        this.textAppearance.fontLoaded = true;
        this.callback.onTypefaceFailed(i);
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.typefaceCache = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        this.callback.onTypefaceReady(textAppearance.typefaceCache, false);
    }
}

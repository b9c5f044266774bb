/*
 * Applies a font result to the TextLayoutHelper held in holder.target and recalculates layout only
 * when setTypeface reports a change. On failure it uses the typeface given at construction
 * instead. Setting cancelled makes both callbacks do nothing.
 */
package app.font;

import android.graphics.Typeface;

import holders.Holder;

import text.TypefaceCallback;

import textlayout.TextLayoutHelper;

public final class FontLoadCallback extends TypefaceCallback {
    public final Typeface typeface;
    public final Holder holder;
    public boolean cancelled;

    public FontLoadCallback(Holder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onTypefaceFailed(int i) {
        if (!cancelled) {
            TextLayoutHelper helper = (TextLayoutHelper) holder.target;
            if (helper.setTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean z) {
        if (!cancelled) {
            TextLayoutHelper helper = (TextLayoutHelper) holder.target;
            if (helper.setTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }
}

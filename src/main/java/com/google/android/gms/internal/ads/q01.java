package com.google.android.gms.internal.ads;

import android.text.TextPaint;

/** Calls for API 26+. */
public final class q01 {

    public static void v(TextPaint paint, String fontFeatureSettings) {
        paint.setFontFeatureSettings(fontFeatureSettings);
    }
}

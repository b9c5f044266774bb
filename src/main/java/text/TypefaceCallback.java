/*
 * Defines the two outcomes a font request reports: a ready face, flagged when it resolved
 * synchronously, or an integer failure code.
 */
package text;

import android.graphics.Typeface;

/** Answers a typeface request: the face, or the reason it failed. */
public abstract class TypefaceCallback {

    public abstract void onTypefaceReady(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onTypefaceFailed(int reason);
}

// Stand-in for AndroidX core's ResourcesCompat.FontCallback: answers a font resource request.
package res;

import android.graphics.Typeface;

public abstract class FontCallbackBase {

    public abstract void onRetrieved(Typeface typeface);

    public abstract void onRetrievalFailed(int reason);

    /**
     * Runs inline; AndroidX posts it to a handler.
     */
    public final void notifyFailure(int reason) {
        onRetrievalFailed(reason);
    }
}

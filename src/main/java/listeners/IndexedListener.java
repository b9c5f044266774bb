/*
 * Puts each successfully loaded ad object into AdLoader's shared preload queue.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.internal.ads.ss;

import java.util.LinkedList;

import app.ads.AdListener;
import app.ads.AdLoader;

/**
 * AdLoader's default listener (index 12): loaded ads join the preload queue.
 */
public final class IndexedListener implements AdListener {

    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }

    /**
     * The first call creates the queue through the lazy holder. The cast holds because
     * LazyInitializer makes a LinkedList for kind 3.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onLoaded(ss nativeAd) {
        ((LinkedList<ss>) AdLoader.preloadQueueLazy.getValue()).add(nativeAd);
    }

    @Override
    public void onFailure() {
        // A failure is only logged as a warning; nothing is retried and the queue is left as it
        // is.
        Log.w("AdLoader", "A preloaded native ad failed to load");
    }
}

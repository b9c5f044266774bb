/*
 * Adapts NativeAdReadyListener to AdListener by forwarding each ready native ad to onLoaded.
 */
package app.ads;

import com.google.android.gms.internal.ads.ss;

import nativeads.NativeAdReadyListener;

public final class LoadCallbackAdapter implements NativeAdReadyListener {
    /**
     * AdLoader sets this to 0 or 1, and both values forward the ad in the same way.
     */
    public final int kind;
    public final AdListener listener;

    public LoadCallbackAdapter(AdListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdReady(ss nativeAd) {
        switch (kind) {
            case 0:
                listener.onLoaded(nativeAd);
                break;
            default:
                listener.onLoaded(nativeAd);
                break;
        }
    }
}

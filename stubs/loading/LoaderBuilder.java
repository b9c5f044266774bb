// Stand-in for the ad SDK's native ad loader builder.
package loading;

import android.content.Context;

import app.ads.AdFailureListener;

import nativeads.NativeAdReadyListener;

public final class LoaderBuilder {

    private final Context context;
    private final String adUnitId;
    private NativeAdReadyListener nativeListener;
    private AdFailureListener adListener;

    public LoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public LoaderBuilder forNativeAds(NativeAdReadyListener listener) {
        nativeListener = listener;
        return this;
    }

    public LoaderBuilder withAdListener(AdFailureListener listener) {
        adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(context, new NativeLoader.Service(adUnitId, nativeListener, adListener));
    }
}

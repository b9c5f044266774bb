// Stand-in for the ad SDK's native ad loader builder.
package loading;

import android.content.Context;

import com.google.android.gms.internal.ads.ze0;

import nativeads.NativeAdReadyListener;

public final class LoaderBuilder {

    private final Context context;
    private final String adUnitId;
    private NativeAdReadyListener nativeListener;
    private ze0 adListener;

    public LoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public LoaderBuilder forNativeAds(NativeAdReadyListener listener) {
        nativeListener = listener;
        return this;
    }

    public LoaderBuilder withAdListener(ze0 listener) {
        adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(context, new NativeLoader.Service(adUnitId, nativeListener, adListener));
    }
}

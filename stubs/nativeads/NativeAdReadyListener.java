// Stand-in for the ad SDK's callback for a loaded native ad.
package nativeads;

import com.google.android.gms.internal.ads.ss;

public interface NativeAdReadyListener {

    void onNativeAdReady(ss nativeAd);
}

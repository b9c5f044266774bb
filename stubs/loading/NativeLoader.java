// Stand-in for the ad SDK's native ad loader and its ad service. The service answers each requested
// ad with one native ad, and an ad unit id that it can't serve with a failure, on the main thread.
package loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.ads.AdFailureListener;

import com.google.android.gms.internal.ads.ss;

import java.util.regex.Pattern;

import client.RequestData;
import nativeads.NativeAdReadyListener;

public final class NativeLoader {

    public final Context context;
    public final Service service;

    public NativeLoader(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    public static final class Service {

        private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");
        private static final int ERROR_INVALID_REQUEST = 1;

        private final String adUnitId;
        private final NativeAdReadyListener nativeListener;
        private final AdFailureListener adListener;

        Service(String adUnitId, NativeAdReadyListener nativeListener, AdFailureListener adListener) {
            this.adUnitId = adUnitId;
            this.nativeListener = nativeListener;
            this.adListener = adListener;
        }

        public void loadAd(RequestData request) throws RemoteException {
            loadAds(request, 1);
        }

        public void loadAds(RequestData request, int count) throws RemoteException {
            Handler main = new Handler(Looper.getMainLooper());
            // Nothing is fetched: a well-formed id always gets count ads, whereas the real SDK
            // asks its servers and can fail with no fill.
            if (!AD_UNIT_ID.matcher(adUnitId).matches()) {
                main.post(() -> adListener.onAdFailedToLoad(ERROR_INVALID_REQUEST));
                return;
            }
            for (int i = 0; i < count; i++) {
                main.post(() -> nativeListener.onNativeAdReady(new ss(adUnitId)));
            }
        }
    }
}

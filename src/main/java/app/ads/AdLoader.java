/*
 * Builds native ad requests and sends them to the ad service. loadAd checks its arguments and
 * connects the caller's AdListener to a LoaderBuilder through LoadCallbackAdapter and
 * AdFailureListener. It then adds a fixed request option and either asks for several ads in one
 * call or sends a single request, which may run on a background executor. preloadAds compares the
 * wanted count with the size of a shared LinkedList and asks loadAd only for the shortfall,
 * reporting results to the shared defaultListener.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import checks.NullChecks;

import client.ClientSettings;
import client.RequestData;
import client.RequestParcels;

import com.codemaker.aimhelper.R;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.rl;

import core.LazyHolder;

import initializers.LazyInitializer;

import java.util.LinkedList;

import listeners.IndexedListener;

import loading.LoaderBuilder;
import loading.NativeLoader;

import request.RequestOptions;

import tasks.IndexedTask;

import util.AdLog;
import util.BackgroundExecutors;

public final class AdLoader {

    /**
     * loadAd reads this value and casts it to AdService before it builds each request, on both the
     * multi-ad and single-ad paths.
     */
    public static final LazyHolder loaderLazy;
    /**
     * preloadAds reads this value as a LinkedList and uses only its emptiness and size.
     */
    public static final LazyHolder preloadQueueLazy;
    /**
     * Listener that preloadAds hands to loadAd for every preload request.
     */
    public static final IndexedListener defaultListener;

    static {
        LazyInitializer loaderInitializer = new LazyInitializer(2);
        loaderLazy = new LazyHolder(loaderInitializer);
        LazyInitializer queueInitializer = new LazyInitializer(3);
        preloadQueueLazy = new LazyHolder(queueInitializer);
        defaultListener = new IndexedListener(12);
    }

    /**
     * A count above 1 uses the multi-ad call with that count. A count of 1 or less sends a
     * single-ad request.
     */
    public static void loadAd(Context context, String adUnitId, AdListener adListener, int count) {
        RequestData requestData;
        LazyHolder loader = loaderLazy;
        if (count > 1) {
            ((AdService) loader.getValue()).getClass();
            NullChecks.checkNotNullArgument(context, "context");
            NullChecks.checkNotNullArgument(adUnitId, "adId");
            NullChecks.checkNotNullArgument(adListener, "listener");
            LoaderBuilder builder = new LoaderBuilder(context, adUnitId);
            // Kind 0 marks the multi-ad path and the single path below uses kind 1, but
            // LoadCallbackAdapter forwards both kinds the same way.
            builder.forNativeAds(new LoadCallbackAdapter(adListener, 0));
            builder.withAdListener(new AdFailureListener(adListener));
            NativeLoader nativeLoader = builder.build();
            RequestOptions options = new RequestOptions();
            // Both paths add the same fixed option entry before the options are wrapped in
            // RequestData.
            options.entries.add("B3EEABB8EE11C2BE770B684D95219ECB");
            requestData = new RequestData(options);
            try {
                // The count is passed straight to the service. A RemoteException is logged and
                // swallowed, so nothing in this method notifies the listener of that failure.
                nativeLoader.service.loadAds(RequestParcels.create(nativeLoader.context, requestData), count);
                return;
            } catch (RemoteException e) {
                AdLog.error("Failed to load ads.", e);
                return;
            }
        }
        ((AdService) loader.getValue()).getClass();
        NullChecks.checkNotNullArgument(context, "context");
        NullChecks.checkNotNullArgument(adUnitId, "adId");
        NullChecks.checkNotNullArgument(adListener, "listener");
        LoaderBuilder builder2 = new LoaderBuilder(context, adUnitId);
        builder2.forNativeAds(new LoadCallbackAdapter(adListener, 1));
        builder2.withAdListener(new AdFailureListener(adListener));
        NativeLoader nativeLoader2 = builder2.build();
        RequestOptions options2 = new RequestOptions();
        options2.entries.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData requestData2 = new RequestData(options2);
        Context context2 = nativeLoader2.context;
        // Called with the loader's own context before the two flag checks below, which decide how
        // the single request is sent.
        pk.a(context2);
        // The request goes to BackgroundExecutors.background inside an IndexedTask only when both
        // Boolean values are true. Otherwise it is sent on the calling thread.
        if (((Boolean) rl.c.v()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(pk.tc)).booleanValue()) {
            BackgroundExecutors.background.execute(new IndexedTask(nativeLoader2, 12, requestData2));
            return;
        }
        try {
            // As on the multi-ad path, a RemoteException is only logged.
            nativeLoader2.service.loadAd(RequestParcels.create(context2, requestData2));
        } catch (RemoteException e2) {
            AdLog.error("Failed to load ad.", e2);
        }
    }

    /**
     * Loads ads using the default native unit id from resources. i is the wanted count and i2 is a
     * flag mask in which bit 4 forces i to 1. When the queue is not empty, only the shortfall is
     * requested: i=3 with size 1 requests 2, while i=1 with size 1 returns without loading. When
     * the queue is empty, i passes through unchanged, so i=0 reaches loadAd and takes its
     * single-ad path.
     */
    public static void preloadAds(Context context, int i, int i2) {
        String string = context.getString(R.string.admob_default_native_id);
        NullChecks.checkNotNullValue(string, "getString(...)");
        if ((i2 & 4) != 0) {
            i = 1;
        }
        NullChecks.checkNotNullArgument(context, "context");
        LazyHolder queueLazy = preloadQueueLazy;
        if (!((LinkedList) queueLazy.getValue()).isEmpty()) {
            int size = ((LinkedList) queueLazy.getValue()).size();
            if (i <= size) {
                return;
            }
            int i3 = i - size;
            NullChecks.checkNotNullArgument("preLoadAds - request count : " + i3, "message");
            i = i3;
        }
        loadAd(context, string, defaultListener, i);
    }
}

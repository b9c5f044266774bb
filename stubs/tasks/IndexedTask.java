// Stand-in for the ad SDK's background task (index 12): loads one native ad.
package tasks;

import android.os.RemoteException;

import client.RequestData;
import client.RequestParcels;
import loading.NativeLoader;
import util.AdLog;

public final class IndexedTask implements Runnable {

    private final NativeLoader loader;
    private final RequestData request;

    public IndexedTask(NativeLoader loader, int index, RequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(RequestParcels.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}

// Stand-in for the ad SDK's request packing: the stand-in service reads the request as it is.
package client;

import android.content.Context;

public final class RequestParcels {

    public static RequestData create(Context context, RequestData data) {
        return data;
    }
}

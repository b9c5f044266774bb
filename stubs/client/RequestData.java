// Stand-in for the ad SDK's ad request.
package client;

import request.RequestOptions;

public final class RequestData {

    public final RequestOptions options;

    public RequestData(RequestOptions options) {
        this.options = options;
    }
}

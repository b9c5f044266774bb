package com.google.android.gms.internal.ads;

import app.ads.AdListener;

/**
 * The ad SDK's listener for one request: a failed load becomes AdListener.onFailure.
 */
public final class ze0 {

    public final AdListener listener;

    public ze0(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onFailure();
    }
}

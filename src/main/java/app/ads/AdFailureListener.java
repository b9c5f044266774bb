/*
 * Passes the ad SDK's failure callback on to the app's AdListener. Every failed load calls
 * onFailure once, whatever the error code.
 */
package app.ads;

/**
 * The listener handed to the ad SDK for one request: a failed load becomes AdListener.onFailure.
 */
public final class AdFailureListener {

    public final AdListener listener;

    public AdFailureListener(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onFailure();
    }
}

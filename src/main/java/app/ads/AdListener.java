/*
 * Callback contract: onLoaded receives a loaded native ad, onFailure reports a failed load.
 */
package app.ads;

import com.google.android.gms.internal.ads.ss;

public interface AdListener {

    void onLoaded(ss nativeAd);

    void onFailure();
}

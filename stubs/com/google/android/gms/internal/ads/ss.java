// Stand-in for the ad SDK's native ad: the stand-in service makes one per requested ad.
package com.google.android.gms.internal.ads;

public final class ss {

    public final String adUnitId;

    public ss(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

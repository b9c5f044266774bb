// Stand-in for one of the ad SDK's switches: c.v() reads it, off unless set.
package com.google.android.gms.internal.ads;

public final class rl {

    public static final rl c = new rl();

    public volatile boolean enabled;

    public Object v() {
        return enabled;
    }
}

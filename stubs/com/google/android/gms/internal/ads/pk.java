// Stand-in for the ad SDK's flag registry: a(context) loads the flags' defaults once.
package com.google.android.gms.internal.ads;

import android.content.Context;

import client.ClientSettings;

public final class pk {

    /** Whether a single native ad is requested on the SDK's background executor. */
    public static final String tc = "native_ad_background_load";

    public static void a(Context context) {
        ClientSettings.instance.flags.putIfAbsent(tc, Boolean.FALSE);
    }
}

/*
 * Drives AdLoader's load and preload calls and counts what reaches a listener. The preload queue
 * is static, so it is emptied before each test, and the flags a test sets are reset after it. Each
 * test calls idle so that background work and main-thread callbacks have finished before it
 * counts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ss;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.ads.AdListener;
import app.ads.AdLoader;
import client.ClientSettings;
import util.BackgroundExecutors;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private static final String AD_UNIT = "ca-app-pub-3940256099942544/2247696110";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ss> loaded = new ArrayList<>();
    private int failures;
    private final AdListener listener = new AdListener() {
        @Override
        public void onLoaded(ss nativeAd) {
            loaded.add(nativeAd);
        }

        @Override
        public void onFailure() {
            failures++;
        }
    };

    @SuppressWarnings("unchecked")
    private static LinkedList<ss> queue() {
        return (LinkedList<ss>) AdLoader.preloadQueueLazy.getValue();
    }

    @Before
    public void emptyQueue() {
        queue().clear();
    }

    @After
    public void flagsOff() {
        rl.c.enabled = false;
        ClientSettings.instance.flags.clear();
    }

    private static void idle() throws Exception {
        // Waits for an empty task on the background executor, then runs everything queued on the
        // main looper.
        BackgroundExecutors.background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRequestedAdIsDelivered() throws Exception {
        AdLoader.loadAd(context, AD_UNIT, listener, 3);
        // A count of 0 still loads one ad, so 3 plus 0 gives 4 deliveries.
        AdLoader.loadAd(context, AD_UNIT, listener, 0);
        idle();
        assertEquals(4, loaded.size());
        assertEquals(AD_UNIT, loaded.get(0).adUnitId);

        rl.c.enabled = true;
        pk.a(context);
        ClientSettings.instance.flags.put(pk.tc, true);
        // The same request still delivers once the flag is on: 4 plus 1 gives 5, with no failures.
        AdLoader.loadAd(context, AD_UNIT, listener, 1);
        idle();
        assertEquals(5, loaded.size());
        assertEquals(0, failures);
    }

    @Test
    public void anAdUnitThatCantBeServedFails() throws Exception {
        AdLoader.loadAd(context, "unknown", listener, 1);
        // An unit that can't be served fails once per call whatever the count, so requests for 1
        // and 2 give 2 failures.
        AdLoader.loadAd(context, "unknown", listener, 2);
        idle();
        assertEquals(2, failures);
        assertEquals(0, loaded.size());
    }

    @Test
    public void preloadOnlyTopsUpTheQueue() throws Exception {
        AdLoader.preloadAds(context, 2, 0);
        idle();
        assertEquals(2, queue().size());
        AdLoader.preloadAds(context, 5, 0);
        idle();
        assertEquals(5, queue().size());
        // Five ads are already queued, so this call adds nothing even though 9 are asked for.
        AdLoader.preloadAds(context, 9, 4);
        idle();
        assertEquals(5, queue().size());
    }
}

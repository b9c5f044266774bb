// Stand-in for the ad SDK's background executor.
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {

    public static final ExecutorService background = Executors.newSingleThreadExecutor();
}

/*
 * Holds the app-wide background executor, created when this class is first loaded and shared by
 * every caller.
 */
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskDispatchers {

    /** One background thread: tasks run one after another, in the order they were launched. */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
}

/*
 * Thin launch helpers over plain Executors: a scope is the dispatcher itself, and launching only
 * submits the Runnable to it.
 */
package async;

import java.util.concurrent.Executor;

public final class Tasks {

    /** The scope whose tasks run on the dispatcher. */
    public static Executor scopeOf(Executor dispatcher) {
        return dispatcher;
    }

    /** Runs the task in the scope. context and start are kept for the callers' form only. */
    public static void launch(Executor scope, Object context, Runnable task, int start) {
        scope.execute(task);
    }
}

/*
 * Chooses where work runs, with two built-in choices.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

public interface WorkScheduler {

    /** Runs the work at once, on the calling thread. */
    WorkScheduler CURRENT = Runnable::run;

    /** Runs the work on the main thread, after what is already queued there. */
    WorkScheduler MAIN = work -> new Handler(Looper.getMainLooper()).post(work);

    void schedule(Runnable work);
}

/*
 * Wraps one analytics event as a Runnable. Running it passes name and params unchanged to
 * EventLogger's shared client, on whatever thread runs the task.
 */
package analytics;

import common.EventLogger;

/**
 * Logs one analytics event through EventLogger's client when run; flags change nothing.
 */
public final class LogEventTask implements Runnable {

    public final String name;
    public final Object params;

    public LogEventTask(String name, Object params, int flags) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        EventLogger.client.logEvent(name, params);
    }
}

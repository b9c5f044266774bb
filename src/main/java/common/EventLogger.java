/*
 * Holds the shared analytics client and a helper that logs an EventName under its constant name.
 */
package common;

import events.EventName;
import logging.AnalyticsClient;

public final class EventLogger {

    public static final AnalyticsClient client = new AnalyticsClient();

    public static void log(EventName name, Object params) {
        client.logEvent(name.name(), params);
    }
}

/*
 * Links one listener to its subject so that cancel can detach it.
 */
package handles;

import java.util.function.Consumer;

import events.Event;
import reactive.EventSubject;

public final class SubscriptionHandle {

    private final EventSubject source;
    public Consumer<Event> listener;
    public volatile boolean cancelled;

    public SubscriptionHandle(EventSubject source) {
        this.source = source;
    }

    public void cancel() {
        // The flag is set before removal. Cancelling twice leaves the list unchanged the second
        // time.
        cancelled = true;
        source.listeners.remove(listener);
    }
}

/*
 * Connects one subscriber to an event source through two schedulers. Each event is first checked
 * against the subscriber's interest on one scheduler, then handed over on the other. The returned
 * handle stops delivery once it is cancelled.
 */
package streams;

import events.EventSubscriber;
import handles.SubscriptionHandle;
import reactive.EventSubject;
import scheduling.WorkScheduler;

/**
 * A subscriber's view of the bus: events are filtered on scheduler by the subscriber's
 * subscribedEvents and delivered on schedulerMain.
 */
public final class EventStream {

    private final EventSubject source;
    private final EventSubscriber subscriber;
    private final WorkScheduler scheduler;
    private final WorkScheduler schedulerMain;

    public EventStream(EventSubject source, EventSubscriber subscriber, WorkScheduler scheduler,
                       WorkScheduler schedulerMain) {
        this.source = source;
        this.subscriber = subscriber;
        this.scheduler = scheduler;
        this.schedulerMain = schedulerMain;
    }

    public SubscriptionHandle subscribe() {
        SubscriptionHandle handle = new SubscriptionHandle(source);
        // Filtering runs on scheduler rather than on the thread that raised the event.
        // subscribedEvents is asked anew for each event, so a changed set applies to later events.
        handle.listener = event -> scheduler.schedule(() -> {
            if (subscriber.subscribedEvents().contains(event.type)) {
                // A delivery already queued when the handle is cancelled is dropped.
                schedulerMain.schedule(() -> {
                    if (!handle.cancelled) {
                        subscriber.onEvent(event);
                    }
                });
            }
        });
        // The listener is stored on the handle before it is registered, so the handle already
        // holds the exact instance that was added.
        source.listeners.add(handle.listener);
        return handle;
    }
}

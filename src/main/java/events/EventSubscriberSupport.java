/*
 * Default implementations a subscriber can delegate to: build a stream over the shared bus and
 * subscribe it.
 */
package events;

import handles.SubscriptionHandle;
import scheduling.WorkScheduler;
import streams.EventStream;

public final class EventSubscriberSupport {

    /** Delivers the subscriber's events on the main thread until the handle is cancelled. */
    public static SubscriptionHandle subscribe(EventSubscriber subscriber) {
        return subscriber.createHandler(WorkScheduler.CURRENT, WorkScheduler.MAIN).subscribe();
    }

    public static EventStream createHandler(EventSubscriber subscriber, WorkScheduler scheduler,
                                            WorkScheduler schedulerMain) {
        // Every stream reads from the one EventBus subject, so all subscribers share a single
        // source.
        return new EventStream(EventBus.subject, subscriber, scheduler, schedulerMain);
    }
}

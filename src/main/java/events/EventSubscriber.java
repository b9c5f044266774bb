/*
 * Contract for a bus listener: name the event types it wants, handle each event, and build the
 * stream that connects both to the bus.
 */
package events;

import java.util.EnumSet;

import scheduling.WorkScheduler;
import streams.EventStream;
import types.EventType;

public interface EventSubscriber {

    /** The only events that onEvent receives. */
    EnumSet<EventType> subscribedEvents();

    void onEvent(Event event);

    EventStream createHandler(WorkScheduler scheduler, WorkScheduler schedulerMain);
}

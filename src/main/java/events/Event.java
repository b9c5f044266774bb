/*
 * Immutable pair of an event type and its payload, as posted on EventBus.
 */
package events;

import types.EventType;

public final class Event {

    public final EventType type;
    public final Object payload;

    public Event(EventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}

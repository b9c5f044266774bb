/*
 * Posting wraps type and payload in a new Event and delivers it synchronously, on the caller's
 * thread.
 */
package events;

import reactive.EventSubject;
import types.EventType;

/**
 * The app's one event bus: post hands an event to every subscriber at once.
 */
public final class EventBus {

    public static final EventSubject subject = new EventSubject();

    public static void post(EventType type, Object payload) {
        subject.onNext(new Event(type, payload));
    }
}

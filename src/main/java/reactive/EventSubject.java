/*
 * Fans each event out to every listener, in the order they were added, on the caller's thread.
 */
package reactive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import events.Event;

public final class EventSubject {

    /**
     * Copy-on-write list, so a listener can be removed during delivery without a
     * ConcurrentModificationException.
     */
    public final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    public void onNext(Event event) {
        for (Consumer<Event> listener : listeners) {
            listener.accept(event);
        }
    }
}

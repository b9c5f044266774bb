/*
 * A one-permit semaphore: a second acquire blocks until a release returns the permit.
 */
package sync;

import java.util.concurrent.Semaphore;

/** A lock that one owner holds at a time. */
public final class Lock extends Semaphore {

    public Lock() {
        super(1);
    }

    public void release(Object owner) {
        release();
    }
}

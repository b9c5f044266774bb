package sync;

/** Who waits for a Lock: ActionDispatcher's lock callback is made for one. */
public interface LockWaiter {
}

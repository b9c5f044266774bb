/*
 * A checked IOException subtype, so IO callers catch it along with other read failures.
 */
package datastore;

import java.io.IOException;

/** A stored data file that can't be read back. */
public final class StoreCorruptionException extends IOException {

    public StoreCorruptionException(String message) {
        super(message);
    }
}

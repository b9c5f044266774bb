/*
 * Copies a collection into a new ArrayList in its iteration order; later changes to the source are
 * not reflected in the copy.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {

    /** A copy, so the collection may change while the copy is walked. */
    public static <T> List<T> snapshot(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}

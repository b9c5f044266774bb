/*
 * getValue is synchronized, so concurrent first calls run the supplier only once. The supplier is
 * then set to null, which marks the value as made, so a null result is cached too and the supplier
 * is not called again.
 */
package core;

import java.util.function.Supplier;

/** Makes its value on the first getValue() and keeps it. */
public final class LazyHolder {

    private Supplier<?> initializer;
    private Object value;

    public LazyHolder(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}

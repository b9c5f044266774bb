/*
 * One Supplier class makes two different lazy values; kind chooses which.
 */
package initializers;

import java.util.LinkedList;
import java.util.function.Supplier;

import app.ads.AdService;

/** Makes AdLoader's lazy values: 2 the AdService, 3 the preload queue. */
public final class LazyInitializer implements Supplier<Object> {

    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 2 gives a new empty LinkedList, so kind 3 and any unknown code both
        // make a queue.
        return kind == 2 ? new AdService() : new LinkedList<>();
    }
}

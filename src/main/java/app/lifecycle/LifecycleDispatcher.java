package app.lifecycle;

import target.LifecycleTarget;
import util.CollectionUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleCallbacks {

    /**
     * Held weakly, so an observer no longer referenced elsewhere drops out without being removed.
     */
    public final Set<LifecycleTarget> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onResume() {
        // Looping over a snapshot lets callbacks change the set mid-dispatch.
        for (LifecycleTarget observer : CollectionUtil.snapshot(this.observers)) {
            observer.onResume();
        }
    }

    @Override
    public final void onPause() {
        for (LifecycleTarget observer : CollectionUtil.snapshot(this.observers)) {
            observer.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleTarget observer : CollectionUtil.snapshot(this.observers)) {
            observer.onDestroy();
        }
    }
    
}

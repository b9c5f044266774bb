package target;

import app.lifecycle.LifecycleCallbacks;

/** An observer that LifecycleDispatcher passes the lifecycle steps on to. */
public interface LifecycleTarget extends LifecycleCallbacks {
}

/*
 * Receives resume, pause and destroy notifications passed on from a host lifecycle.
 */
package app.lifecycle;

/** The lifecycle steps that are passed on. */
public interface LifecycleCallbacks {

    void onResume();

    void onPause();

    void onDestroy();
}

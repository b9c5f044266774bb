/*
 * Wraps the opening activity, set once in the constructor and never reassigned, for a dialog that
 * needs to reach it.
 */
package host;

import android.app.Activity;

/** The activity that opened a dialog. */
public final class ActivityHost {

    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}

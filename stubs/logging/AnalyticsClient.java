// Stand-in for the analytics service: each event is written to the log under the tag "Analytics".
package logging;

import android.util.Log;

public final class AnalyticsClient {

    public void logEvent(String name, Object params) {
        // Nothing is uploaded.
        Log.i("Analytics", params == null ? name : name + " " + params);
    }
}

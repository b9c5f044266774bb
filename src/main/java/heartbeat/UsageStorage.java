/*
 * Holds the usage count key and the date formatting used for usage tracking.
 */
package heartbeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PreferenceKey;

/** Stores the days on which the app was used, as date sets, and how many of them there are. */
public final class UsageStorage {

    public static final PreferenceKey COUNT_KEY = new PreferenceKey("usage_count");

    public String formatDate(long millis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. It uses the
        // default time zone, so 0 formats as 1970-01-01 in UTC but as 1969-12-31 west of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}

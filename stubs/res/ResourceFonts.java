// Stand-in for AndroidX core's font resource loading (ResourcesCompat): loads a font resource
// through the platform, keeps it in a per-thread cache and answers the callback.
package res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

public final class ResourceFonts {

    /** Faces loaded on this thread, by resource id. */
    public static final ThreadLocal<Map<Integer, Typeface>> cache = ThreadLocal.withInitial(HashMap::new);

    public static final int FAIL_REASON_FONT_LOAD_ERROR = -3;

    /**
     * The font for the resource id, or null. cachedOnly answers from the cache alone; otherwise a
     * missing resource, or one that is no file, throws Resources.NotFoundException.
     */
    public static Typeface getFont(Context context, int id, TypedValue value, int style, FontCallbackBase callback,
                                   boolean fromLayoutInflater, boolean cachedOnly) {
        // style and fromLayoutInflater are ignored, and callbacks run inline rather than through a
        // handler as in AndroidX.
        Typeface typeface = cache.get().get(id);
        if (typeface == null && !cachedOnly) {
            Resources resources = context.getResources();
            resources.getValue(id, value, true);
            if (value.string == null) {
                throw new Resources.NotFoundException("Resource " + resources.getResourceName(id) + " is not a font");
            }
            if (value.string.toString().startsWith("res/")) {
                try {
                    typeface = resources.getFont(id);
                    cache.get().put(id, typeface);
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onRetrieved(typeface);
            } else {
                callback.notifyFailure(FAIL_REASON_FONT_LOAD_ERROR);
            }
        }
        return typeface;
    }
}

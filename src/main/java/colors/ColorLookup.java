/*
 * Resolves a styled colour attribute to a ColorStateList.
 */
package colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorLookup {

    /** The colour at index: a referenced colour resource through the context, else the value itself. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // 0 means the attribute holds a literal colour or is absent, so the resource lookup is
        // skipped.
        int resourceId = attributes.getResourceId(index, 0);
        if (resourceId != 0) {
            ColorStateList value = context.getColorStateList(resourceId);
            if (value != null) {
                return value;
            }
        }
        // Fallback: the colour written inline in the attribute, or null if the attribute is unset.
        return attributes.getColorStateList(index);
    }
}

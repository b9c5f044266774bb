/*
 * Re-exports the generated TextAppearance index array under a package-local name.
 */
package textattrs;

import com.codemaker.aimhelper.R;

/** Attributes that app.font.TextAppearance reads by index (see res/values/attrs.xml). */
public final class TextAttrs {

    public static final int[] appearance = R.styleable.TextAppearance;
}

/*
 * Re-exports the generated SpacingAppearance index array under a package-local name.
 */
package spacingattrs;

import com.codemaker.aimhelper.R;

/** Attributes that app.font.TextAppearance reads by index (see res/values/attrs.xml). */
public final class SpacingAttrs {

    public static final int[] appearance = R.styleable.SpacingAppearance;
}

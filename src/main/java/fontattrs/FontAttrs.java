/*
 * Exposes the generated FontFamily styleable array to code outside the R class.
 */
package fontattrs;

import com.codemaker.aimhelper.R;

/** Attributes that app.font.TextAppearance reads by index (see res/values/attrs.xml). */
public final class FontAttrs {

    public static final int[] fontFamily = R.styleable.FontFamily;
}

/*
 * Reads text styling from a style resource, applies it to a TextPaint, and loads the style's font
 * family along the way. The constructor reads size, color, style, family, shadow, letter spacing
 * and font feature settings from two attribute arrays. applyTextAppearance first tries a resource
 * font directly. Otherwise it applies a fallback typeface at once and starts loadFont, whose later
 * result reaches the paint through FallbackFontCallback. typefaceCache and fontLoaded are shared
 * by all these paths and are also written by FontCallbackDelegate.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import res.ResourceFonts;

import text.TypefaceCallback;

public final class TextAppearance {
    public final ColorStateList textColor;
    /**
     * Best typeface found so far; it is replaced when a resource font loads.
     */
    public Typeface typefaceCache;
    /**
     * Set once loading has ended, whether it worked or not; after that, tryLoadFromResources
     * returns true immediately.
     */
    public boolean fontLoaded = false;
    /**
     * Makes the XML family-name lookup run at most once per instance.
     */
    public boolean fontLookupDone = false;
    public float textSize;
    public final int textStyle;
    /**
     * Values 1, 2 and 3 select sans-serif, serif and monospace in ensureTypeface; any other value
     * gives the default typeface.
     */
    public final int fontFamilyType;
    public final String textFontFamily;
    public final int fontResId;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public String fontFeatureSettings;

    /**
     * i is a style resource id, and the numbers are positions in the attribute arrays. The font
     * family comes from index 12 if it is set, otherwise from index 10, and both its resource id
     * and its string form are read from that same index.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(i, textattrs.TextAttrs.appearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = colors.ColorLookup.getColorStateList(context, obtainStyledAttributes, 3);
        colors.ColorLookup.getColorStateList(context, obtainStyledAttributes, 4);
        colors.ColorLookup.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamilyType = obtainStyledAttributes.getInt(1, 1);
        int i2 = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.textFontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = colors.ColorLookup.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 =
                context.obtainStyledAttributes(i, spacingattrs.SpacingAttrs.appearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        // Font feature settings are read only on API 26 and later, from index 3 if it is set,
        // otherwise from index 1; on older versions the field stays null.
        if (Build.VERSION.SDK_INT >= 26) {
            i2 = !obtainStyledAttributes2.hasValue(3) ? 1 : 3;
            this.fontFeatureSettings = obtainStyledAttributes2.getString(i2);
        }
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typefaceCache only if it is still null. It tries the family name with the text style
     * first, then the generic family chosen by fontFamilyType. For example, with no name,
     * fontFamilyType 2 and textStyle 1, the result is a bold serif.
     */
    public final void ensureTypeface() {
        Typeface typeface = this.typefaceCache;
        int i = this.textStyle;
        String family = this.textFontFamily;
        if (typeface == null && family != null) {
            this.typefaceCache = Typeface.create(family, i);
        }
        if (this.typefaceCache == null) {
            int i2 = this.fontFamilyType;
            if (i2 == 1) {
                typeface = Typeface.SANS_SERIF;
            } else if (i2 == 2) {
                typeface = Typeface.SERIF;
            } else if (i2 != 3) {
                typeface = Typeface.DEFAULT;
            } else {
                typeface = Typeface.MONOSPACE;
            }
            this.typefaceCache = typeface;
            this.typefaceCache = Typeface.create(typeface, i);
        }
    }

    /**
     * Returns true once a font is settled. With a resource id, it asks ResourceFonts for the font
     * without a callback, and skips that request for a restricted context. On the first miss it
     * parses the font XML for a family name and builds a system typeface from that name. It
     * returns false when there is no resource id or when both attempts miss.
     */
    public final boolean tryLoadFromResources(Context context) {
        Typeface typeface;
        if (this.fontLoaded) {
            return true;
        }
        if (this.fontResId != 0) {
            if (context.isRestricted()) {
                typeface = null;
            } else {
                typeface = ResourceFonts.getFont(context, this.fontResId, new TypedValue(), 0, null, false, true);
            }
            if (typeface != null) {
                this.typefaceCache = typeface;
                this.fontLoaded = true;
                return true;
            }
            if (!this.fontLookupDone) {
                this.fontLookupDone = true;
                Resources resources = context.getResources();
                int i = this.fontResId;
                String name = null;
                // Reads the family name declared in the font resource's XML.
                if (i != 0 && resources.getResourceTypeName(i).equals("font")) {
                    try (XmlResourceParser xml = resources.getXml(i)) {
                        while (true) {
                            // The scan stops at the first font-family tag or at the end.
                            if (xml.getEventType() == XmlPullParser.END_DOCUMENT) {
                                break;
                            } else if (xml.getEventType() == XmlPullParser.START_TAG &&
                                       xml.getName().equals("font-family")) {
                                TypedArray obtainAttributes = resources.obtainAttributes(
                                        Xml.asAttributeSet(xml), fontattrs.FontAttrs.fontFamily);
                                name = obtainAttributes.getString(7);
                                obtainAttributes.recycle();
                                break;
                            } else {
                                xml.next();
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
                // name stays null if the resource is not a font, has no font-family tag, or fails
                // to parse.
                if (name != null) {
                    Typeface create = Typeface.create(name, 0);
                    // A family the system doesn't know resolves to Typeface.DEFAULT, which counts
                    // as a miss rather than a match.
                    if (create == Typeface.DEFAULT) {
                        typeface = null;
                    } else {
                        typeface = Typeface.create(create, this.textStyle);
                    }
                } else {
                    typeface = null;
                }
            }
            if (typeface != null) {
                this.typefaceCache = typeface;
                this.fontLoaded = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports a typeface to callback, either at once or later through FontCallbackDelegate. With
     * no resource id, or once fontLoaded is set, onTypefaceReady receives typefaceCache with true.
     * Otherwise ResourceFonts fetches the font with the delegate attached. A restricted context
     * makes the delegate report -4, a missing resource gives 1 and any other exception gives -3;
     * the last two also set fontLoaded here.
     */
    public final void loadFont(Context context, TypefaceCallback callback) {
        if (!tryLoadFromResources(context)) {
            // Makes sure typefaceCache holds a usable typeface before any immediate callback
            // below.
            ensureTypeface();
        }
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onTypefaceReady(this.typefaceCache, true);
            return;
        }
        try {
            FontCallbackDelegate fontCallbackDelegate = new FontCallbackDelegate(this, callback);
            if (context.isRestricted()) {
                fontCallbackDelegate.notifyFailure(-4);
            } else {
                ResourceFonts.getFont(context, this.fontResId, new TypedValue(), 0, fontCallbackDelegate, false,
                       false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.onTypefaceFailed(1);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font ".concat(String.valueOf(this.textFontFamily)), e2);
            this.fontLoaded = true;
            callback.onTypefaceFailed(-3);
        }
    }

    /**
     * Applies font, size and spacing, then sets colors for the paint's current drawable state,
     * falling back to each list's default color. With no text color the paint is black. With no
     * shadow color the shadow color is 0, which is fully transparent.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, TypefaceCallback callback) {
        applyTextAppearance(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        int i = 0;
        int colorForState = (colorStateList != null
                             ? colorStateList.getColorForState(textPaint.drawableState,
                                                               colorStateList.getDefaultColor())
                             : Color.BLACK);
        textPaint.setColor(colorForState);
        ColorStateList colorStateList2 = this.shadowColor;
        if (colorStateList2 != null) {
            i = colorStateList2.getColorForState(textPaint.drawableState,
                                                 colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, i);
    }

    /**
     * A font already settled from resources is applied directly and no load starts. Otherwise the
     * fallback typeface is applied now so the text can draw, and loadFont later applies the real
     * font through FallbackFontCallback before it notifies callback.
     */
    public final void applyTextAppearance(Context context, TextPaint textPaint, TypefaceCallback callback) {
        if (tryLoadFromResources(context) && this.fontLoaded && this.typefaceCache != null) {
            applyFont(context, textPaint, this.typefaceCache);
            return;
        }
        ensureTypeface();
        applyFont(context, textPaint, this.typefaceCache);
        loadFont(context, new FallbackFontCallback(this, context, textPaint, callback));
    }

    public final void applyFont(Context context, TextPaint textPaint, Typeface typeface) {
        // TypefaceAdjuster may replace the typeface for the current configuration; a null result
        // keeps the original.
        Typeface adjusted =
                typefaces.TypefaceAdjuster.adjust(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits that the text style asks for but the typeface lacks are imitated: missing
        // bold turns on fake bold, and missing italic skews the text by -0.25. For example,
        // textStyle 3 on a typeface of style 1 gives i=2, so only the skew is added.
        int i = (~typeface.getStyle()) & this.textStyle;
        boolean z = false;
        textPaint.setFakeBoldText((i & 1) != 0);
        if ((i & 2) != 0) {
            z = true;
        }
        textPaint.setTextSkewX(z ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Font feature settings need API 26. Letter spacing is set only when the style defined it;
        // otherwise the paint keeps its current value.
        if (Build.VERSION.SDK_INT >= 26) {
            textPaint.setFontFeatureSettings(this.fontFeatureSettings);
        }
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}

/*
 * Tests how TextAppearance reads a style into size, color and typeface and draws them onto a
 * paint. Font loads report through a TypefaceCallback, which records each face or failure code in
 * answers, in call order. The last test checks FontLoadCallback, which puts a loaded face or a
 * fallback onto a layout helper's paint until it is cancelled.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.font.FontLoadCallback;
import app.font.TextAppearance;
import holders.Holder;
import text.TypefaceCallback;
import textlayout.TextLayoutHelper;

/**
 * Native graphics mode makes Typeface and Paint behave as they do on a device, so the faces
 * compared below are real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppearanceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();
    private final TypefaceCallback callback = new TypefaceCallback() {
        @Override
        public void onTypefaceReady(Typeface typeface, boolean fontResolvedSynchronously) {
            answers.add(typeface);
        }

        @Override
        public void onTypefaceFailed(int reason) {
            answers.add(reason);
        }
    };

    @Test
    public void aTextAppearanceIsDrawnOntoThePaint() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Headline);
        TextPaint paint = new TextPaint();
        // Drawing also starts the font load, which has already reported through the callback when
        // this call returns.
        appearance.updateDrawState(context, paint, callback);
        assertEquals(appearance.textSize, paint.getTextSize(), 0f);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        assertSame(appearance.typefaceCache, paint.getTypeface());
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), appearance.typefaceCache);
        // The family is a string resource, no font file, so the load ends in -3 and is not retried.
        assertEquals(List.of(-3), answers);
        appearance.loadFont(context, callback);
        // The second request is answered with the cached sans-serif face, which lands after the
        // earlier -3.
        assertEquals(List.of(-3, appearance.typefaceCache), answers);
    }

    @Test
    public void theTypefaceComesFromTheTypeWhenNoFamilyIsGivenAndMissingStylesAreFaked() {
        TextAppearance bold = new TextAppearance(context, android.R.style.TextAppearance_StatusBar_Title);
        // The style gives no family, so the face comes from its text style, here bold.
        bold.ensureTypeface();
        assertEquals(Typeface.BOLD, bold.typefaceCache.getStyle());
        TextPaint paint = new TextPaint();
        bold.applyFont(context, paint, bold.typefaceCache);
        assertFalse(paint.isFakeBoldText());
        // The default face lacks bold, so applyFont fakes it. The style is not italic, so the skew
        // stays 0.
        bold.applyFont(context, paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);
    }

    @Test
    public void aRestrictedContextOrAMissingResourceReportsItsCode() {
        Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        // A restricted context gets -4 and no load is tried.
        new TextAppearance(context, android.R.style.TextAppearance_Material_Headline).loadFont(restricted, callback);
        Resources resources = context.getResources();
        Context missing = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                // Every resource lookup throws NotFoundException, which loadFont reports as 1.
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
                        throw new NotFoundException("gone");
                    }
                };
            }
        };
        new TextAppearance(context, android.R.style.TextAppearance_Material_Headline).loadFont(missing, callback);
        // The codes arrive in call order: first the restricted context's, then the missing
        // resource's.
        assertEquals(List.of(-4, 1), answers);
    }

    @Test
    public void aLoadedFaceOrTheFallbackReachesTheLayoutUnlessCancelled() {
        TextLayoutHelper helper = new TextLayoutHelper(new TextPaint(), "aim");
        FontLoadCallback load = new FontLoadCallback(new Holder(helper), Typeface.MONOSPACE);
        load.onTypefaceReady(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, helper.paint.getTypeface());
        // A failure puts the fallback face given to the constructor onto the paint.
        load.onTypefaceFailed(-3);
        assertSame(Typeface.MONOSPACE, helper.paint.getTypeface());
        load.cancelled = true;
        // Once cancelled is set, a ready face is ignored and the fallback stays on the paint.
        load.onTypefaceReady(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, helper.paint.getTypeface());
    }
}

// Stand-in for AndroidX's ConstraintLayout, whose resources Debian's aapt can't read: it inflates
// from XML and places its children as a FrameLayout does, by gravity and margins.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    /**
     * Only the XML constructor; AndroidX also has ConstraintLayout(Context).
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

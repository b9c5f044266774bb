package androidx.fragment.app;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the floating panels. r(context) makes the root with s, adds it above other apps and
 * runs q; p() removes it and runs t. Showing a shown panel or closing a closed one does nothing.
 */
public abstract class g {

    public final int layout;

    /** The shown root, or null. */
    public ConstraintLayout z;

    private WindowManager windowManager;

    public g(int layout) {
        this.layout = layout;
    }

    @SuppressWarnings("deprecation")
    public static int n() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Full screen, neither focusable nor touchable, so the app below keeps the touches. */
    public WindowManager.LayoutParams o() {
        return new WindowManager.LayoutParams(-1, -1, n(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    public abstract ConstraintLayout s(Context context);

    public abstract void q();

    public abstract void t();

    public final void r(Context context) {
        if (z != null) {
            return;
        }
        ConstraintLayout root = s(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(root, o());
        z = root;
        q();
    }

    public final void p() {
        if (z == null) {
            return;
        }
        windowManager.removeView(z);
        z = null;
        t();
    }
}

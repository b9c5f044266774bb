/*
 * Base for overlay panels that the WindowManager draws above other apps. Subclasses build the view
 * in createRoot and react in onShown and onClosed. show and close are final, so every panel keeps
 * the same add and remove order and the same root check. The root field is the shared state: it is
 * non-null exactly while a view is attached.
 */
package app.aim.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the floating panels. show(context) makes the root with createRoot, adds it above other
 * apps and runs onShown; close() removes it and runs onClosed. Showing a shown panel or closing a
 * closed one does nothing.
 */
public abstract class FloatingPanel {

    public final int layout;

    /** The shown root, or null. */
    public ConstraintLayout root;

    /**
     * Kept from show, so close removes the view through the same window manager that added it.
     */
    private WindowManager windowManager;

    public FloatingPanel(int layout) {
        this.layout = layout;
    }

    @SuppressWarnings("deprecation")
    public static int overlayWindowType() {
        // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older versions fall back to
        // TYPE_PHONE.
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Full screen, neither focusable nor touchable, so the app below keeps the touches. */
    public WindowManager.LayoutParams layoutParams() {
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, overlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    public abstract ConstraintLayout createRoot(Context context);

    public abstract void onShown();

    public abstract void onClosed();

    public final void show(Context context) {
        if (root != null) {
            return;
        }
        ConstraintLayout root = createRoot(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(root, layoutParams());
        // root is set only after addView returns. If addView throws, the panel stays closed and
        // show can be called again.
        this.root = root;
        onShown();
    }

    public final void close() {
        if (root == null) {
            return;
        }
        windowManager.removeView(root);
        // root is cleared before onClosed runs, so a subclass that calls show from onClosed builds
        // a new root.
        root = null;
        onClosed();
    }
}

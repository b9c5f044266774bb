/*
 * Pairs a layout's root view with its one content view, storing both as given without checks.
 */
package binding;

import android.view.View;

/**
 * Binding of a layout with one content view; kind and merged change nothing.
 */
public final class LayoutBinding {

    public final View rootView;
    public final View contentView;

    public LayoutBinding(View rootView, View contentView, int kind, boolean merged) {
        this.rootView = rootView;
        this.contentView = contentView;
    }
}

package binding;

import android.view.View;

/**
 * Binding of a layout with one content view. kind and merged name the layout's variant; both are
 * kept only as given.
 */
public final class LayoutBinding {

    public final View rootView;
    public final View contentView;
    public final int kind;
    public final boolean merged;

    public LayoutBinding(View rootView, View contentView, int kind, boolean merged) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.kind = kind;
        this.merged = merged;
    }
}

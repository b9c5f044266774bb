package app.aim.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codemaker.aimhelper.R;

/**
 * Panel with an empty layout. It binds no views and subscribes to nothing, so onShown() and
 * onClosed() have nothing to do.
 */
public final class EmptyPanel extends FloatingPanel {

	public EmptyPanel(final int layout) {
		super(layout);
	}

	@Override
	public final void onShown() {}

	@Override
	public final ConstraintLayout createRoot(final Context context) {
		final View inflate = LayoutInflater.from(context).inflate(R.layout.empty_layout, null, false);
		if (inflate != null)
			return (ConstraintLayout)inflate;
		throw new NullPointerException("rootView");
	}

	@Override
	public final void onClosed() {
	}

}

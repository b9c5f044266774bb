/*
 * Half-fades the touched view on press and restores full opacity on release or cancel.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a button while it is touched. It returns false, so the click still fires.
 */
public final class ButtonTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Move and every other action leave the alpha as it is.
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
        return false;
    }
}

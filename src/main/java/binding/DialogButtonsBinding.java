/*
 * Inflates the two-button row layout and keeps its two buttons. inflate is the only way to get an
 * instance, because the constructor is private.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.codemaker.aimhelper.R;

/**
 * Binding of dialog_buttons: the row of the stop dialog's two buttons.
 */
public final class DialogButtonsBinding {

    public final LinearLayout root;
    public final Button firstButton;
    public final Button secondButton;

    private DialogButtonsBinding(LinearLayout root) {
        this.root = root;
        this.firstButton = root.findViewById(R.id.button_first);
        this.secondButton = root.findViewById(R.id.button_second);
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the row's own layout params are dropped. The caller must attach
        // the row itself, for example as a dialog view.
        return new DialogButtonsBinding((LinearLayout) inflater.inflate(R.layout.dialog_buttons, null, false));
    }
}

/*
 * Holds direct references to every view of the aim edit panel, so panel code can attach listeners
 * and update labels without looking views up again. The caller finds each view and passes it in,
 * and the constructor only stores it. The buttons come in up and down pairs for alpha, move unit,
 * rotation and scale, plus four direction buttons and a close button.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of aim_edit_panel_layout: its buttons, and the text views that show the move unit
 * (text_view_position) and the rotation.
 */
public final class AimEditPanelBinding {

    public final ConstraintLayout root;
    /**
     * The constructor takes these thirteen buttons in the alphabetical order listed here,
     * alphaDown through up, then the two text views. Callers must pass them in exactly that order,
     * because every button parameter has the same type and a swap would still compile.
     */
    public final ImageView buttonAlphaDown, buttonAlphaUp, buttonClose, buttonDown, buttonLeft, buttonMoveUnitDown,
            buttonMoveUnitUp, buttonRight, buttonRotationDown, buttonRotationUp, buttonScaleDown, buttonScaleUp,
            buttonUp;
    public final TextView textViewPosition, textViewRotation;

    public AimEditPanelBinding(ConstraintLayout root, ImageView buttonAlphaDown, ImageView buttonAlphaUp,
                               ImageView buttonClose, ImageView buttonDown, ImageView buttonLeft,
                               ImageView buttonMoveUnitDown, ImageView buttonMoveUnitUp, ImageView buttonRight,
                               ImageView buttonRotationDown, ImageView buttonRotationUp, ImageView buttonScaleDown,
                               ImageView buttonScaleUp, ImageView buttonUp, TextView textViewPosition,
                               TextView textViewRotation) {
        this.root = root;
        this.buttonAlphaDown = buttonAlphaDown;
        this.buttonAlphaUp = buttonAlphaUp;
        this.buttonClose = buttonClose;
        this.buttonDown = buttonDown;
        this.buttonLeft = buttonLeft;
        this.buttonMoveUnitDown = buttonMoveUnitDown;
        this.buttonMoveUnitUp = buttonMoveUnitUp;
        this.buttonRight = buttonRight;
        this.buttonRotationDown = buttonRotationDown;
        this.buttonRotationUp = buttonRotationUp;
        this.buttonScaleDown = buttonScaleDown;
        this.buttonScaleUp = buttonScaleUp;
        this.buttonUp = buttonUp;
        this.textViewPosition = textViewPosition;
        this.textViewRotation = textViewRotation;
    }
}

/*
 * Turns one tap on an edit panel button into an event on the app bus. Each click reads the current
 * stored value, applies the step for its action code and posts the result. It never writes
 * settings itself, so a change appears only after a subscriber stores it.
 */
package controls;

import android.view.View;

import app.aim.overlay.AimEditPanel;
import events.EventBus;
import settings.AimSettings;
import types.EventType;

/**
 * One edit panel button: 3 up, 7 down, 8 left, 9 right move by the move unit; 10 and 11 raise and
 * lower alpha, 12 and 4 scale, by 0.1; 5 and 6 turn by the move unit in degrees. It posts the new
 * value; AimHelperPanel clamps and stores it.
 */
public final class ControlClickListener implements View.OnClickListener {

    public final AimEditPanel owner;
    public final int action;

    public ControlClickListener(int action) {
        // owner is null here; onClick never reads it.
        this(null, action);
    }

    public ControlClickListener(AimEditPanel owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The unit is read on every click, so a changed unit applies from the next tap. Example
        // with unit 5 and stored y 300: action 3 posts 295, and action 7 posts 305.
        int unit = AimSettings.getMoveUnit();
        switch (action) {
            case 3:
                // Up subtracts from y, because Android view coordinates grow downward.
                EventBus.post(EventType.AimEditPositionY, AimSettings.getY() - unit);
                return;
            case 7:
                EventBus.post(EventType.AimEditPositionY, AimSettings.getY() + unit);
                return;
            case 8:
                EventBus.post(EventType.AimEditPositionX, AimSettings.getX() - unit);
                return;
            case 9:
                EventBus.post(EventType.AimEditPositionX, AimSettings.getX() + unit);
                return;
            case 10:
                // This is a float step, so 0.9f plus 0.1f may not land exactly on 1.0.
                EventBus.post(EventType.AimEditAlpha, AimSettings.getAlpha() + 0.1f);
                return;
            case 11:
                EventBus.post(EventType.AimEditAlpha, AimSettings.getAlpha() - 0.1f);
                return;
            case 12:
                EventBus.post(EventType.AimEditScale, AimSettings.getScale() + 0.1f);
                return;
            case 4:
                EventBus.post(EventType.AimEditScale, AimSettings.getScale() - 0.1f);
                return;
            case 5:
                EventBus.post(EventType.AimEditRotation, AimSettings.getRotation() + unit);
                return;
            case 6:
                EventBus.post(EventType.AimEditRotation, AimSettings.getRotation() - unit);
                return;
            // Unknown action codes post nothing.
            default:
        }
    }
}

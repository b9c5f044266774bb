package app.aim.overlay;

import android.view.View;

import com.codemaker.aimhelper.R;

import prefs.PreferenceStore;
import settings.AimSettings;

public final class MoveUnitClickListener implements View.OnClickListener {

    public final int mode;

    public final AimEditPanel owner;

    public MoveUnitClickListener(final AimEditPanel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 raises the move unit, mode 1 lowers it, any other mode is handed to the panel.
    @Override
    public final void onClick(final View view) {
        int unit;
        PreferenceStore store;
        switch (this.mode) {
            case 0:
                // Raises only below 50, so the unit never passes 50; at 50 the click does nothing.
                if (AimSettings.getMoveUnit() < 50.0F)  {
                    unit = AimSettings.getMoveUnit() + 1;
                    store = AimSettings.getPreferences();
                    // commit() writes synchronously, so the text refresh below already reads the
                    // new unit.
                    store.preferences.edit().putInt(store.key(R.string.preference_aim_move_unit), unit).commit();
                    this.owner.updateMoveUnitText();
                }
                return;
            case 1:
                // Lowers only above 1, so the unit never drops below 1.
                if (AimSettings.getMoveUnit() > 1.0F)  {
                    unit = AimSettings.getMoveUnit() - 1;
                    store = AimSettings.getPreferences();
                    store.preferences.edit().putInt(store.key(R.string.preference_aim_move_unit), unit).commit();
                    this.owner.updateMoveUnitText();
                }
                return;
            default:
                this.owner.close();
                return;
        }
    }
    
}

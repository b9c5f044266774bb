/*
 * Static getters over the stored aim settings. Each call builds a PreferenceStore and reads one
 * key, so values are never cached and every read sees the latest stored value.
 */
package settings;

import com.codemaker.aimhelper.R;

import prefs.PreferenceStore;
import provider.ComponentProvider;

/**
 * The stored aim settings, read from the app's one preference store. A position of -1 means that
 * none is stored yet.
 */
public final class AimSettings {

    /**
     * Needs AppComponent to have been created; before that, ComponentProvider.get() returns null
     * and this throws NullPointerException.
     */
    public static PreferenceStore getPreferences() {
        return new PreferenceStore(ComponentProvider.get().getContext());
    }

    /**
     * SharedPreferences.getFloat throws ClassCastException if the key holds a value of another
     * type.
     */
    private static float getFloat(int resId, float defaultValue) {
        PreferenceStore store = getPreferences();
        return store.preferences.getFloat(store.key(resId), defaultValue);
    }

    /** The step of a move or rotation, 1..50. */
    public static int getMoveUnit() {
        PreferenceStore store = getPreferences();
        // The 1..50 range is not checked here; an unset key gives 5.
        return store.preferences.getInt(store.key(R.string.preference_aim_move_unit), 5);
    }

    public static int getColor() {
        PreferenceStore store = getPreferences();
        // The fallback is the aim_default colour resource, looked up again on every call.
        return store.preferences.getInt(store.key(R.string.preference_aim_color),
                ComponentProvider.get().getContext().getColor(R.color.aim_default));
    }

    public static float getRotation() {
        return getFloat(R.string.preference_aim_rotation, 0.0f);
    }

    public static float getScale() {
        return getFloat(R.string.preference_aim_scale, 1.0f);
    }

    public static float getAlpha() {
        return getFloat(R.string.preference_aim_alpha, 1.0f);
    }

    public static float getX() {
        return getFloat(R.string.preference_aim_x, -1.0f);
    }

    public static float getY() {
        return getFloat(R.string.preference_aim_y, -1.0f);
    }
}

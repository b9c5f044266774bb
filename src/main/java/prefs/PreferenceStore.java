/*
 * Opens the private aim_helper preferences file and resolves stored key names from string
 * resources.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. Keys are string resources, so key(resId) gives the stored name.
 */
public final class PreferenceStore {

    public final SharedPreferences preferences;
    private final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
        // Every instance opens the same file, and the system returns one shared SharedPreferences
        // object for each name.
        this.preferences = context.getSharedPreferences("aim_helper", Context.MODE_PRIVATE);
    }

    public String key(int resId) {
        return context.getString(resId);
    }

    public void putFloat(int resId, float value) {
        // commit writes before it returns, so a read made right after sees the new value.
        preferences.edit().putFloat(key(resId), value).commit();
    }
}

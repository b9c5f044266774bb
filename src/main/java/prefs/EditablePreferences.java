/*
 * In-memory map keyed by PreferenceKey. PreferenceKey is a record, so keys with equal names refer
 * to the same entry.
 */
package prefs;

import java.util.HashMap;
import java.util.Map;

/** Stored values that can be edited. asMap() is a copy, so a loop over it may edit. */
public final class EditablePreferences {

    private final Map<PreferenceKey, Object> values = new HashMap<>();

    public Map<PreferenceKey, Object> asMap() {
        return new HashMap<>(values);
    }

    public void put(PreferenceKey key, Object value) {
        // Replaces any earlier value stored under an equal key.
        values.put(key, value);
    }

    public void remove(PreferenceKey key) {
        values.remove(key);
    }
}

package prefs;

/** The name of one stored value. */
public record PreferenceKey(String name) {
}

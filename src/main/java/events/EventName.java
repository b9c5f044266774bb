/*
 * Events are logged by name(), so renaming a constant renames the logged event.
 */
package events;

/** Analytics events that are logged by name. */
public enum EventName {
    AimHelperEnd
}

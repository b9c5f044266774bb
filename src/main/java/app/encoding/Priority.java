/*
 * Three send priorities; their ordinals follow declaration order, with DEFAULT first.
 */
package app.encoding;

/** How urgently an event is to be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

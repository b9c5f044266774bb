/*
 * Enum with one constant, so the no-value marker can be compared with ==.
 */
package common;

/** The "no value" that events and callbacks carry when they have nothing to say. */
public enum EmptyValue {
    INSTANCE
}

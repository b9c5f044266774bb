/*
 * Single-method interface, usable as a lambda target; what is done with the return value is up to
 * the caller.
 */
package functions;

/** A callback that library code hands one value to. */
public interface Callback {

    Object invoke(Object p1);
}

/*
 * Wraps one reference, set once in the constructor and never reassigned.
 */
package holders;

/** Holds the object that a callback works on. */
public final class Holder {

    public final Object target;

    public Holder(Object target) {
        this.target = target;
    }
}

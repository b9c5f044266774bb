/*
 * Throws NullPointerException with a readable message when a required argument or computed value
 * is null. Non-null values pass without effect.
 */
package checks;

public final class NullChecks {

    public static void checkNotNullArgument(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}

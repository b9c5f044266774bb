/*
 * Appends value and suffix to the caller's builder, which keeps them, and returns the builder's
 * full text.
 */
package common;

public final class Strings {

    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}

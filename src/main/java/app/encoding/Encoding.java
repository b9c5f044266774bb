/*
 * Immutable value type that wraps a non-null name. Equality, hashing and the string form all come
 * from that name alone.
 */
package app.encoding;

public final class Encoding {

    public final String name;

    public Encoding(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which matches equals; the XOR with 1000003 only shifts
        // the value.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return common.Strings.build(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}

/*
 * A node in a tree of serialization metadata: names[i] labels the child descriptor that
 * elementAt(i) returns.
 */
package descriptors;

/** Describes a serialized type: its element names and the descriptor of each element. */
public final class GeneratedDescriptor {

    public final String[] names;
    private final String name;
    private final GeneratedDescriptor[] elements;

    public GeneratedDescriptor(String name, String[] names, GeneratedDescriptor[] elements) {
        this.name = name;
        this.names = names;
        this.elements = elements;
    }

    public String getName() {
        return name;
    }

    public GeneratedDescriptor elementAt(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside elements. Both arrays are
        // kept as passed, not copied.
        return elements[index];
    }
}

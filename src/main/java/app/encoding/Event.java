/*
 * Value type pairing a payload with a Priority. equals and hashCode use both fields, and toString
 * prints its other fields as null.
 */
package app.encoding;

public final class Event {

    public final Object payload;

    public final Priority priority;

    public Event(Object obj, Priority priorityValue) {
        this.payload = obj;
        this.priority = priorityValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event other = (Event) obj;
            // Neither field is checked for null, so a null payload or priority makes equals and
            // hashCode throw.
            if (this.payload.equals(other.payload) &&
                this.priority.equals(other.priority)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with multiply-and-XOR steps, so equal events get equal
        // hashes.
        return ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^
                this.priority.hashCode()) * -721379959;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority +
               ", productData=null, eventContext=null}";
    }
}

/*
 * Immutable record of one stored session. Its fields are set once in the constructor, never
 * reassigned, and nothing here checks them for null.
 */
package app.action;

/** The stored session: its id, the session it follows and the settings it was made with. */
public final class SessionState {

    public final String sessionId;
    public final String previousSessionId;
    public final Object settings;

    public SessionState(String sessionId, String previousSessionId, Object settings) {
        this.sessionId = sessionId;
        this.previousSessionId = previousSessionId;
        this.settings = settings;
    }
}

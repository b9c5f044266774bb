/*
 * Supplies the generator for new session ids. Each call gives a random UUID with its four hyphens
 * removed, so an id is 32 lowercase hex characters.
 */
package app.action;

import java.util.UUID;

/**
 * What a fresh session state is made from when the stored one is corrupt.
 */
public final class SessionDefaults {

    public final Generator generator = new Generator();

    public static final class Generator {

        /** A new session id; the session it follows, if any, doesn't change it. */
        public String newSession(String current) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}

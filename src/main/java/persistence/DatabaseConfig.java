/*
 * Immutable bundle of the three values an SQLiteOpenHelper needs. A null name gives an in-memory
 * database.
 */
package persistence;

import android.content.Context;

/** Where a database lives: its context, file name and schema version. */
public final class DatabaseConfig {

    public final Context context;
    public final String name;
    public final int version;

    public DatabaseConfig(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }
}

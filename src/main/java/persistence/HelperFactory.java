/*
 * Builds an SQLiteOpenHelper from a DatabaseConfig.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Makes the SQLite open helper for a config. The schema is the caller's to create. */
public final class HelperFactory {

    public SQLiteOpenHelper create(DatabaseConfig config) {
        // null selects the default cursor factory. Because onUpgrade is empty, raising
        // config.version only records the new number and changes no tables.
        return new SQLiteOpenHelper(config.context, config.name, null, config.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}

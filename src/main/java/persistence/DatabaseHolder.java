/*
 * Mutable slot: database stays null until a caller assigns it.
 */
package persistence;

import sqlite.SqlDatabase;

/** Holds the database once it is open. */
public final class DatabaseHolder {

    public SqlDatabase database;
}

/*
 * Checks that ActionDispatcher picks its behaviour from the integer or lock it is built with and
 * from the object it captures. It then applies that behaviour to the single argument given to
 * invoke. Each test builds one dispatcher per case and reads either the result or the side effect
 * on the captured object.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.action.ActionDispatcher;
import app.action.SessionDefaults;
import app.action.SessionState;
import datastore.StoreCorruptionException;
import descriptors.GeneratedDescriptor;
import heartbeat.UsageStorage;
import persistence.DatabaseConfig;
import persistence.DatabaseHolder;
import persistence.HelperFactory;
import prefs.EditablePreferences;
import prefs.PreferenceKey;
import sqlite.SqlDatabase;
import sync.Lock;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void aCorruptSessionStoreGivesAFreshSession() {
        ActionDispatcher callback = new ActionDispatcher(0, new SessionDefaults());
        // Each corruption is answered with a new session built from the defaults, so two calls
        // give different 32-character ids.
        SessionState first = (SessionState) callback.invoke(new StoreCorruptionException("bad"));
        SessionState second = (SessionState) callback.invoke(new StoreCorruptionException("bad"));
        assertEquals(32, first.sessionId.length());
        assertNotEquals(first.sessionId, second.sessionId);
    }

    @Test
    public void elementsPrintAndTheCollectionItselfIsMarked() {
        List<Object> list = new ArrayList<>();
        ActionDispatcher callback = new ActionDispatcher(1, list);
        // The captured list itself prints as a marker instead of its contents; any other element
        // prints by its value.
        assertEquals("(this Collection)", callback.invoke(list));
        assertEquals("7", callback.invoke(7));
    }

    @Test
    public void theLockCallbackReleasesTheLock() throws Exception {
        Lock lock = new Lock();
        // The only permit is taken here, so tryAcquire below succeeds only if invoke released it.
        lock.acquire();
        new ActionDispatcher(lock, null).invoke(new IllegalStateException());
        assertTrue(lock.tryAcquire());
    }

    @Test
    public void aDescriptorPositionNamesItsElement() {
        GeneratedDescriptor user = new GeneratedDescriptor("User", new String[0], new GeneratedDescriptor[0]);
        GeneratedDescriptor id = new GeneratedDescriptor("Int", new String[0], new GeneratedDescriptor[0]);
        GeneratedDescriptor post = new GeneratedDescriptor("Post", new String[] {"id", "owner"},
                new GeneratedDescriptor[] {id, user});
        // Index 1 picks the element name owner and the serial name of its descriptor, User.
        assertEquals("owner: User", new ActionDispatcher(3, post).invoke(1));
    }

    @Test
    public void storedDateSetsAreCutToTodayAndCounted() {
        UsageStorage storage = new UsageStorage();
        String today = storage.formatDate(System.currentTimeMillis());
        PreferenceKey withToday = new PreferenceKey("a");
        PreferenceKey without = new PreferenceKey("b");
        PreferenceKey other = new PreferenceKey("c");
        EditablePreferences preferences = new EditablePreferences();
        preferences.put(withToday, Set.of(today, "2020-01-01"));
        preferences.put(without, Set.of("2020-01-01"));
        preferences.put(other, "kept");
        preferences.put(UsageStorage.COUNT_KEY, 9L);
        ActionDispatcher callback = new ActionDispatcher(6, storage);
        // Each string set is cut to today's entry. withToday keeps only today, without loses its
        // key and the plain string stays. The count goes from 9 to 1, the one set still holding
        // today.
        callback.invoke(preferences);
        Map<PreferenceKey, Object> values = preferences.asMap();
        assertEquals(Set.of(today), values.get(withToday));
        assertFalse(values.containsKey(without));
        assertEquals("kept", values.get(other));
        assertEquals(1L, values.get(UsageStorage.COUNT_KEY));

        preferences.remove(withToday);
        // With no set left holding today, the count key is removed instead of being set to zero.
        callback.invoke(preferences);
        assertFalse(preferences.asMap().containsKey(UsageStorage.COUNT_KEY));
    }

    @Test
    public void theFactoryOpensAHelperWhoseDatabaseGoesToTheHolder() {
        DatabaseConfig config = new DatabaseConfig(RuntimeEnvironment.getApplication(), "sessions.db", 1);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) new ActionDispatcher(99, new HelperFactory()).invoke(config);
        assertEquals("sessions.db", helper.getDatabaseName());
        SqlDatabase database = new SqlDatabase(helper.getWritableDatabase());
        DatabaseHolder holder = new DatabaseHolder();
        // Selector 7 only stores the given wrapper, so the holder sees the same open database.
        new ActionDispatcher(7, holder).invoke(database);
        assertSame(database, holder.database);
        assertTrue(holder.database.database.isOpen());
        // Closing the helper also closes the database it opened.
        helper.close();
    }
}

/*
 * Packs several unrelated callbacks into one Callback: a constructor fixes a case number and one
 * captured object, and invoke casts the captured object and its argument to the types that case
 * expects before acting. The cases save a picked aim image or a saved preset into aim settings and
 * announce it on the event bus, prune stored usage dates, store an opened database, label a
 * descriptor element, release a lock, render a collection element, replace corrupted session data,
 * or create a database helper. A non-null object of another type than its case expects makes the
 * cast throw ClassCastException.
 */
package app.action;

import android.util.Log;

import com.codemaker.aimhelper.R;
import com.codemaker.aimhelper.ui.MainActivity;

import java.util.Set;

import analytics.LogEventTask;
import async.TaskDispatchers;
import async.Tasks;
import common.EmptyValue;
import controls.AimImage;
import datastore.StoreCorruptionException;
import descriptors.GeneratedDescriptor;
import events.EventBus;
import functions.Callback;
import heartbeat.UsageStorage;
import model.AimPreset;
import persistence.DatabaseConfig;
import persistence.DatabaseHolder;
import persistence.HelperFactory;
import picker.AimPickerSheet;
import prefs.EditablePreferences;
import prefs.PreferenceKey;
import settings.AimSettings;
import sqlite.SqlDatabase;
import sync.Lock;
import sync.LockWaiter;
import types.EventType;

/** Runs one of several callbacks, chosen by caseId, on the captured object. */
public final class ActionDispatcher implements Callback {
    /**
     * Selects the branch in invoke; values outside 0 to 7 fall to the default branch.
     */
    public final int caseId;
    /**
     * Its type depends on caseId, for example a picker sheet for case 5 or a lock for case 2.
     */
    public final Object captured;


    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 5: {
                var sheet = (AimPickerSheet) captured;
                final var aim = (AimImage) p1;
                var name = aim.name();
                var settings = AimSettings.getPreferences();
                // commit writes synchronously, so the name is stored before the event below
                // reaches listeners that reread it.
                settings.preferences.edit().putString(settings.key(R.string.preference_aim_name), name).commit();
                EventBus.post(EventType.UpdateAimResource, EmptyValue.INSTANCE);
                // Logging runs on a background task scope, so the sheet is dismissed without
                // waiting for it.
                Tasks.launch(Tasks.scopeOf(TaskDispatchers.BACKGROUND), null, new LogEventTask("aim_select", null, 1), 3);
                sheet.dismiss();
                return EmptyValue.INSTANCE;
            }

            case 6: {
                var preferences = (EditablePreferences) p1;
                var countKey = UsageStorage.COUNT_KEY;
                var count = 0L;
                // Trim each stored date set to today's date; sets without it are removed.
                for (var entry : preferences.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set<?>) {
                        @SuppressWarnings("unchecked") var value = (Set<String>) entry.getValue();
                        var key = (PreferenceKey) entry.getKey();
                        // For example, with two stored sets where only one holds today's formatted
                        // date, the first is cut to just that date, the second is removed, and the
                        // count key ends up 1.
                        var currentDay = ((UsageStorage) captured).formatDate(System.currentTimeMillis());
                        if (value.contains(currentDay)) {
                            preferences.put(key, Set.of(currentDay));
                            count++;
                        } else {
                            preferences.remove(key);
                        }
                    }
                }
                // When no set holds today, the count key is removed rather than left at zero.
                if (count == 0) {
                    preferences.remove(countKey);
                } else {
                    preferences.put(countKey, count);
                }

                return null;
            }

            case 7: {
                var db = (SqlDatabase) p1;
                var sessions = (DatabaseHolder) captured;
                // Returns EmptyValue, so callers learn nothing beyond the holder now referencing
                // this database.
                sessions.database = db;
                return EmptyValue.INSTANCE;
            }

            case 4: {
                var activity = (MainActivity) captured;
                var aim = (AimPreset) p1;
                var name = aim.name;
                var nameSettings = AimSettings.getPreferences();
                // The name and color are committed, and the five float values are written, before
                // the three update events and view refreshes, so these read the preset being
                // applied.
                nameSettings.preferences.edit().putString(nameSettings.key(R.string.preference_aim_name), name).commit();
                var color = aim.color;
                var colorSettings = AimSettings.getPreferences();
                colorSettings.preferences.edit().putInt(colorSettings.key(R.string.preference_aim_color), color).commit();
                AimSettings.getPreferences().putFloat(R.string.preference_aim_x, aim.x);
                AimSettings.getPreferences().putFloat(R.string.preference_aim_y, aim.y);
                AimSettings.getPreferences().putFloat(R.string.preference_aim_alpha, aim.alpha);
                AimSettings.getPreferences().putFloat(R.string.preference_aim_scale, aim.scale);
                AimSettings.getPreferences().putFloat(R.string.preference_aim_rotation, aim.rotation);
                EventBus.post(EventType.UpdateAimResource, EmptyValue.INSTANCE);
                EventBus.post(EventType.UpdateAimFloating, EmptyValue.INSTANCE);
                EventBus.post(EventType.UpdateAimRotation, EmptyValue.INSTANCE);
                activity.refreshAimView();
                activity.refreshAimControls();
                Tasks.launch(Tasks.scopeOf(TaskDispatchers.BACKGROUND), null, new LogEventTask("aim_select_saved", null, 1), 3);
                return EmptyValue.INSTANCE;
            }

            case 3: {
                var position = (Integer) p1;
                var descriptor = (GeneratedDescriptor) captured;
                // A position outside the names array throws ArrayIndexOutOfBoundsException here.
                return descriptor.names[position] + ": " + descriptor.elementAt(position).getName();
            }

            case 2: {
                var cause = (Throwable) p1;
                var deferred = (Lock) captured;
                // The throwable is not inspected, so the lock is released the same way whatever
                // the cause.
                deferred.release(null);
                return EmptyValue.INSTANCE;
            }
            case 1: {
                var self = captured;
                // An argument that is the captured object itself yields a fixed marker instead of
                // its own string form, and a null argument yields the text null.
                return p1 == self ? "(this Collection)" : String.valueOf(p1);
            }
            case 0: {
                var store = (SessionDefaults) captured;
                var ex = (StoreCorruptionException) p1;
                Log.w("FirebaseSessions",
                      "CorruptionException in session data DataStore", ex);
                // The corrupted data is logged and replaced by a fresh session from the generator,
                // with the other two state fields null.
                var sessionDetails = new SessionState(store.generator.newSession(null),
                                              null, null);
                return sessionDetails;
            }
            default: {
                var provider = (HelperFactory) captured;
                var config = (DatabaseConfig) p1;
                // The helper is built from the configuration passed in, not from any state held
                // here.
                var cache = provider.create(config);
                return cache;
            }
        }
    }

    /**
     * Always selects case 2, so invoke later releases this lock.
     */
    public ActionDispatcher(Lock lock,
                            LockWaiter waiter) {
        this.caseId = 2;
        this.captured = lock;
    }

    public ActionDispatcher(int arg0, Object data) {
        this.caseId = arg0;
        this.captured = data;
    }
}

/*
 * Holds one SharedPreferences for the private file named by PREFS_FILE and offers typed reads plus
 * writes that go through a caller-held editor. A write takes three steps: beginTransaction returns
 * a fresh editor, the setters that take that editor stage values and return false when it is null,
 * and endTransaction applies the staged values with apply. A few convenience setters open and
 * apply their own editor in one call. getInstance returns null until initInstance has run, and
 * later initInstance calls keep the first instance and ignore their context.
 */
package com.ixlevex.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * PreferencesHelper is a singleton wrapper around the app's SharedPreferences.
 *
 * To initialize the singleton call initInstance() from an Activity, Fragment, or Application.
 *
 * To get the singleton use getInstance(). To change values call beginTransaction() to get
 * a SharedPreferences.Editor instance, set the values through the setters that take that
 * editor, and once done call endTransaction() to apply the changes.
 */

@Deprecated
public class PreferencesHelper {
    private static final String PREFS_FILE = "ixlevex.prefs";
    /**
     * Set once by initInstance and never cleared; both static accessors are synchronized on the
     * class.
     */
    private static PreferencesHelper theInstance;
    private final SharedPreferences sharedPrefs;

    private PreferencesHelper (Context ctx) {
        // MODE_PRIVATE limits the file to this app's user id.
        sharedPrefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized void initInstance(Context ctx) {
        if (theInstance == null) {
            theInstance = new PreferencesHelper(ctx);
        }
    }

    public static synchronized PreferencesHelper getInstance() {
        return theInstance;
    }

    /**
     * Each call returns a new editor, and reads do not see values staged on it until
     * endTransaction applies it.
     */
    public SharedPreferences.Editor beginTransaction() {
        return sharedPrefs.edit();
    }

    public boolean endTransaction(SharedPreferences.Editor ed) {
        if (ed != null) {
            // apply updates memory at once and writes to disk in the background, so it reports no
            // disk failure; true only means an editor was given.
            ed.apply();
            return true;
        }
        return false;
    }

    public boolean setString(String key, String value, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.putString(key, value);
            return true;
        }
        return false;
    }

    public boolean setInt(String key, int value, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.putInt(key, value);
            return true;
        }
        return false;
    }

    public boolean setLong(String key, long value, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.putLong(key, value);
            return true;
        }
        return false;
    }

    /**
     * Opens and applies its own editor, so this value cannot be batched with other staged writes.
     */
    public boolean setLong(String key, long value) {
        SharedPreferences.Editor ed = beginTransaction();
        if (ed != null) {
            ed.putLong(key, value);
            endTransaction(ed);
            return true;
        }
        return false;
    }

    /**
     * Writes the key in its own editor, independent of any transaction the caller has open.
     */
    public boolean setBoolean(String key, Boolean value) {
        SharedPreferences.Editor ed = beginTransaction();
        ed.putBoolean(key, value);
        endTransaction(ed);
        return true;
    }

    public boolean setBoolean(String key, Boolean value, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.putBoolean(key, value);
            return true;
        }
        return false;
    }

    public boolean setStringSet(String key, Set<String> value, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.putStringSet(key, value);
            return true;
        }
        return false;
    }

    public boolean remove(String key, SharedPreferences.Editor ed) {
        if (ed != null) {
            ed.remove(key);
            return true;
        }
        return false;
    }

    public String getString(String key, String defValue) {
        return sharedPrefs.getString(key, defValue);
    }

    /**
     * Boxes the primitive that SharedPreferences returns; defValue is used when the key is absent.
     */
    public Boolean getBoolean(String key, boolean defValue) {
        return sharedPrefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPrefs.getInt(key, defValue);
    }

    public long getLong(String key, long defVal) {
        return sharedPrefs.getLong(key, defVal);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sharedPrefs.getStringSet(key, defValue);
    }

    public boolean contains(String key) {
        return sharedPrefs.contains(key);
    }

    public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor ed = beginTransaction();
        ed.putString(key, value);
        // Calls apply directly instead of going through endTransaction, which has the same effect.
        ed.apply();
    }

}

/*
 * Retained fragment that holds an in-memory map of boolean, int and Parcelable values for its
 * host. setRetainInstance in onCreate keeps the same instance, and therefore the map, when the
 * host activity is recreated. After onDestroy the map is null: setters then return their
 * no-previous value and getters return the caller's default.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * save the state of an activity prior to displaying other Activity
 */
public class StateFragment extends Fragment {

    private static final String TAG = "StateFragment";
    /**
     * The map is untyped, so one key can hold any kind of value; a getter for another type treats
     * a mismatched value as missing.
     */
    private Map<String, Object> prefs = new ArrayMap<String, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.ixlevex.android.commons.YLog.debug(TAG, "Fragment created");
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        com.ixlevex.android.commons.YLog.debug(TAG, "Fragment detached from activity");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        com.ixlevex.android.commons.YLog.debug(TAG, "Fragment attached to activity");
    }

    @Override
    public void onDestroy() {
        // The map is nulled as well as cleared, so every later set or get takes its null branch.
        prefs.clear();
        prefs = null;
        com.ixlevex.android.commons.YLog.debug(TAG, "Fragment destroyed");
        super.onDestroy();
    }

    /**
     * Returns the previous Boolean stored under the key, or false when there was none, the
     * previous value had another type, or the map is gone.
     */
    public boolean setBoolean(String key, Boolean value) {
        if (prefs == null) {
            return false;
        }
        Object previousState = prefs.put(key, value);
        if (previousState != null && previousState instanceof Boolean) {
            return (Boolean) previousState;
        }
        return false;
    }

    /**
     * A value of another type, or a stored null, yields defaultVal.
     */
    public boolean getBoolean(String key, Boolean defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        Object value = prefs.get(key);
        if (value != null && value instanceof Boolean) {
            return ((Boolean) value);
        }
        return defaultVal;
    }

    /**
     * Returns -1 when there is no previous Integer, so a stored -1 and an absent value look the
     * same.
     */
    public int setInt(String key, Integer value) {
        if (prefs == null) {
            return -1;
        }
        Object previousState = prefs.put(key, value);
        if (previousState != null && previousState instanceof Integer) {
            return (Integer) previousState;
        }
        return -1;
    }

    public int getInt(String key, Integer defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        Object value = prefs.get(key);
        if (value != null && value instanceof Integer) {
            return ((Integer) value);
        }
        return defaultVal;
    }

    /**
     * The default is returned for a missing key, a non-Parcelable value, or after onDestroy.
     */
    public Parcelable getParcelable(String key, Parcelable defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        Object value = prefs.get(key);
        if (value != null && value instanceof Parcelable) {
            return ((Parcelable) value);
        }
        return defaultVal;
    }

    /**
     * Returns the replaced Parcelable, or null if there was none.
     */
    public Parcelable setParcelable(String key, Parcelable value) {
        if (prefs == null) {
            return null;
        }
        Object previousState = prefs.put(key, value);
        if (previousState != null && previousState instanceof Parcelable) {
            return (Parcelable) previousState;
        }
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view, so this fragment shows nothing and only keeps state.
        return null;
    }
}

/*
 * Caches one wrapper per preference file name, each holding its SharedPreferences, and offers
 * typed reads and writes over it.
 */
package io.daltador.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.daltador.DaltaDorApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One SharedPreferences file per name, e.g. "login_pref", where UserUtil keeps the token; without
 * a name the app's "daltador_pref". The put methods apply in the background; commit writes before
 * returning.
 */
public class SpUtils {
    private static final Map<String, SpUtils> instances = new HashMap<>();
    /**
     * Static fields initialise in order, so instances already exists when this call runs. Moved
     * above it, this call would fail with a NullPointerException.
     */
    public static final SpUtils instance = getInstance("daltador_pref");

    private final SharedPreferences sp;

    private SpUtils(String name) {
        sp = DaltaDorApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads asking for the same name share one wrapper.
     */
    public static synchronized SpUtils getInstance(String name) {
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(name);
            instances.put(name, spUtils);
        }
        return spUtils;
    }

    public String getString(String key) {
        // A missing key reads as an empty string here, not as null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /** Null until something was stored under the key. */
    public Set<String> getStringSet(String key) {
        return sp.getStringSet(key, null);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes the file later.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void commit(String key, boolean value) {
        // commit blocks the calling thread until the file is written.
        sp.edit().putBoolean(key, value).commit();
    }

    /** Adds the values to the stored set; a copy is written, as SharedPreferences requires. */
    public void appendStringSet(String key, Set<String> values) {
        // With no stored set, it starts empty. For example, stored {a} plus {a, b} gives {a, b}.
        Set<String> set = new HashSet<>(sp.getStringSet(key, new HashSet<>()));
        set.addAll(values);
        sp.edit().putStringSet(key, set).apply();
    }
}

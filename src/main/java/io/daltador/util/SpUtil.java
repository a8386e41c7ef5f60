/*
 * Static facade over one lazily created preference repository. The typed getters and setters pass
 * straight through, while get and put pick a method by the runtime type of the default or the
 * value.
 */
package io.daltador.util;

import io.daltador.core.preference.IPreferenceRepository;
import io.daltador.core.preference.MMKVPreferenceRepository;

/**
 * App-wide key-value settings in their own MMKV instance. MMKV writes at once, so the commit
 * variants store the same way as the others.
 */
public class SpUtil {
    private static IPreferenceRepository repository;

    /**
     * Created on first use and reused for every later call.
     */
    private static IPreferenceRepository repository() {
        if (repository == null) {
            repository = new MMKVPreferenceRepository("SP");
        }
        return repository;
    }

    public static String getString(String key, String defValue) {
        return repository().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return repository().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return repository().getInt(key, defValue);
    }

    /** A Boolean default reads a boolean, an Integer or Long default parses the stored text, anything else reads the stored text. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        if (defValue instanceof Boolean) {
            return (T) (Boolean) getBoolean(key, (Boolean) defValue);
        }
        if (defValue instanceof Integer || defValue instanceof Long) {
            // Numbers go through text so they pair with put: put(key, 5) stores "5", and get(key,
            // 0) reads it back as 5. Stored text that is not a number throws
            // NumberFormatException.
            String text = getString(key, null);
            if (text == null) {
                return defValue;
            }
            if (defValue instanceof Integer) {
                return (T) Integer.valueOf(text);
            }
            return (T) Long.valueOf(text);
        }
        // Any other default must be a String or null, or the cast throws ClassCastException.
        return (T) getString(key, (String) defValue);
    }

    public static void putString(String key, String value) {
        repository().putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        repository().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        repository().putInt(key, value);
    }

    /** A Boolean is stored as a boolean, anything else as its text. */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            // This branch includes Integer and Long; a null value is stored as the text "null".
            putString(key, String.valueOf(value));
        }
    }

    public static void commit(String key, String value) {
        putString(key, value);
    }

    public static void commit(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putStringCommit(String key, String value) {
        putString(key, value);
    }
}

/*
 * Static string formatting helpers.
 */
package io.daltador.util;

import java.util.Locale;

public class StringUtil {

    /** The string itself, or "" for null. */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /** Thousands separated: 1234567 gives "1,234,567". */
    public static String formatTosepara(int number) {
        // Locale.US keeps comma separators whatever the device locale.
        return String.format(Locale.US, "%,d", number);
    }

    /** The same with a prefix, e.g. ("+ ") gives "+ 1,234". */
    public static String formatTosepara(int number, String prefix) {
        return prefix + formatTosepara(number);
    }

    /** Milliseconds as hours:minutes:seconds, e.g. 3725000 gives "01:02:05". */
    public static String formatLongToTimeStr(Long millis) {
        // Milliseconds below a second are dropped and hours are not capped, so 360000000 gives
        // "100:00:00". A null argument throws on unboxing.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}

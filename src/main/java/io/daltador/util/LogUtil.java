/*
 * Debug logging under a fixed or a given tag; String.valueOf turns a null message into "null".
 */
package io.daltador.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "DaltaDor";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

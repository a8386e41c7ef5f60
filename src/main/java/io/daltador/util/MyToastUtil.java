/*
 * System-styled toasts shown with the application context, so callers need no activity; one is
 * short and one is long.
 */
package io.daltador.util;

import android.widget.Toast;

import io.daltador.DaltaDorApp;

public class MyToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(DaltaDorApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(DaltaDorApp.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}

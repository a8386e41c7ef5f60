/*
 * Static wrappers around the InputMethodManager looked up from the activity.
 */
package io.daltador.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /** Hides the keyboard of the activity's window. */
    public static void hideSoftInput(Activity activity) {
        // The decor view's window token hides the keyboard whichever view inside has focus.
        hideKeyboard(activity, activity.getWindow().getDecorView());
    }

    /** Shows the keyboard for whichever view has or gets the focus. */
    public static void showSoftInput(Activity activity) {
        // toggleSoftInput flips the current state, so calling it while the keyboard is up hides
        // it.
        imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(Activity activity, View view) {
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        // SHOW_IMPLICIT only requests the keyboard; the view needs focus for it to appear.
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

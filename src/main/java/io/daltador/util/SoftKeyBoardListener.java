/*
 * Static registry of one global-layout listener per decor view. Each listener compares the visible
 * frame's height with the height it last accepted. A large drop is reported as the keyboard
 * showing and a large rise as it hiding.
 */
package io.daltador.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Reports the soft keyboard opening and closing through the height change of the window's visible
 * frame. One listener per window; setting null removes it.
 */
public class SoftKeyBoardListener {
    /** Smaller changes of the visible height are not taken for the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    /**
     * Keyed by decor view, so a later call can find and remove the earlier listener.
     */
    private static final WeakHashMap<View, ViewTreeObserver.OnGlobalLayoutListener> listeners = new WeakHashMap<>();

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        // Removing first makes repeated calls replace the listener rather than stack a second one.
        ViewTreeObserver.OnGlobalLayoutListener old = listeners.remove(rootView);
        if (old != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        if (listener == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only sets the baseline and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        };
        listeners.put(rootView, layoutListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}

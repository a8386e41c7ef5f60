/*
 * Wraps one view added to the WindowManager as an overlay window: setLayout inflates it and hooks
 * its touches to drag, show and close add and remove it, and drag moves it by changing the shared
 * layout params. setLayout must run before show, since show adds whatever view is held. The shown
 * flag keeps add and remove from running twice.
 */
package io.daltador.activity.live.floatingWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A window over other apps holding one inflated layout. It is dragged by touching it anywhere
 * that does not consume the touch itself.
 */
public class FloatWindow {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private View view;
    private boolean shown;
    private float lastX, lastY;

    public FloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Overlay type from Android O on, the older phone type before it; not focusable, so key
        // input and the keyboard stay with the app underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner, which is what drag
        // adds to.
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setLayout(int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setOnTouchListener((v, event) -> drag(event));
    }

    public View getView() {
        return view;
    }

    /**
     * Moves the window by the finger's travel since the last event.
     */
    public boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the window's own movement does not skew the
                // delta; a finger going from 100 to 130 adds 30 to x.
                params.x += (int) (event.getRawX() - lastX);
                params.y += (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Before show, the offset is only stored and takes effect when the window is
                // added.
                if (shown) windowManager.updateViewLayout(view, params);
                break;
        }
        return true;
    }

    public void show() {
        if (!shown) {
            windowManager.addView(view, params);
            shown = true;
        }
    }

    public void close() {
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }
}

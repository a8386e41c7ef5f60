/*
 * A service that shows a floating window while it runs: onCreate builds a FloatWindow with the
 * float_window_layout layout and shows it, and onDestroy closes it. onBind returns null, so it can
 * be started but not bound.
 */
package io.daltador.activity.live.floatingWindow;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.Button;

import io.daltador.R;

public class ViewService extends Service {

    private WindowManager windowManager;
    private Button button;

    FloatWindow floatWindow;

    @Override
    public void onCreate() {
        super.onCreate();
        showOver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned floatWindow before the service can be destroyed.
        floatWindow.close();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void showOver(){
        floatWindow = new FloatWindow(this);
        floatWindow.setLayout(R.layout.float_window_layout);
        floatWindow.show();

    }
}

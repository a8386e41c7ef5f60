/*
 * Abstract click listener that runs the subclass's doOnClick and then sendLog, which starts a new
 * thread on each click to run a logging task.
 */
package io.daltador.activity.buriedPoint;

import android.view.View;

/**
 * 代理类
 */
public abstract class  ProxyListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        doOnClick(v);

        // Runs after doOnClick, so logging follows the handler's own work.
        sendLog(v);

    }

    protected abstract void doOnClick(View v);

    protected void sendLog(View v) {
        Runnable postEventRunnable = new Runnable() {
            @Override
            public void run() {

            }
        };

        Thread logThread = new Thread(postEventRunnable);
        logThread.start();
    }
}

/*
 * Application-wide registry of activities. Once registered as lifecycle callbacks, it adds each
 * activity when it is created and drops it when it is destroyed. remove finishes matching entries
 * from that list, and the other lifecycle callbacks do nothing.
 */
package io.daltador.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (registered by DaltaDorApp) so a screen can close others by class.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * getInstance always returns this one object, so the registered callbacks and the callers of
     * remove share the same list.
     */
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    /** Finishes every live activity of this class. */
    public void remove(Class<? extends Activity> activityClass) {
        // Walks a copy so the list may change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matching is by exact class, so subclasses of the given class are left running.
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

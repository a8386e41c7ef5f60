// Stand-in for the Facebook SDK (com.facebook.appevents, facebook-core), a service not reachable here: app
// events are written to the Android log instead of being sent to Facebook.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private final String applicationId;

    private AppEventsLogger(String applicationId) {
        this.applicationId = applicationId;
    }

    public static AppEventsLogger newLogger(Context context, String applicationId) {
        // The context goes unused here, while the SDK's logger uses it to queue events for
        // sending.
        return new AppEventsLogger(applicationId);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, "app " + applicationId + ": " + eventName + " " + parameters);
    }
}

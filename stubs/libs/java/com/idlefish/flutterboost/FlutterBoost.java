// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served and needs a Flutter
// engine. The app's Flutter module is absent, so there is no Flutter page to open and no Dart side
// to hear events: both are written to the Android log.
package com.idlefish.flutterboost;

import android.util.Log;

import java.util.Map;

public class FlutterBoost {
    private static final String TAG = "FlutterBoost";
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.w(TAG, "no Flutter engine: page " + options.pageName() + " " + options.arguments() + " not opened");
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        Log.d(TAG, "no Flutter engine: event " + key + " " + args + " not delivered");
    }
}

// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.network), which is not served:
// the connection is returned as it is, without timing it.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

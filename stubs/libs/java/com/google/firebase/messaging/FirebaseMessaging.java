// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), a service not reachable here:
// the registration token of this install, made here once per process instead of by FCM's
// servers (nothing is pushed to it except what a test delivers to the service).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * Unlike FCM's lasting token, this one changes with every process.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), a service not reachable here: the
// service that FCM starts with com.google.firebase.MESSAGING_EVENT (a message, or
// message_type=deleted_messages) or com.google.firebase.messaging.NEW_TOKEN (extra "token"); it
// hands each to the callbacks on a worker thread, as FCM does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            String action = intent == null ? null : intent.getAction();
            Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                onNewToken(extras.getString("token"));
            } else if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
                // Every other message type, send_event and send_error included, reaches
                // onMessageReceived here, while the library routes those two to onMessageSent and
                // onSendError.
                if ("deleted_messages".equals(extras.getString("message_type"))) {
                    onDeletedMessages();
                } else {
                    onMessageReceived(new RemoteMessage(extras));
                }
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}

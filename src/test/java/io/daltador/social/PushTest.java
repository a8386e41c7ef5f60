/*
 * Drives MyFirebaseMessagingService directly with the intents FCM would deliver, then checks the
 * results on the device and on the server. The first test signs dave in and hands the service a
 * new token, expecting a device on his record. It then sends a clip_liked message, which must
 * become a notification and be logged in the server's pushes as received. Opening MainActivity
 * with its content intent must log it as clicked and start ClipPlayActivity on clip 901. The
 * second test sends a message with no category and no signed-in user and expects it to be shown.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import io.daltador.StandInServer;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.notification.MyFirebaseMessagingService;
import io.daltador.util.UserUtil;

/** The push service registers dave's device; a pushed clip message becomes a notification whose tap routes MainActivity to the clip. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void registersShowsAndRoutesAPush() {
        Context context = RuntimeEnvironment.getApplication();
        UserUtil.getInstance().setLoginToken(context, standIn.server.state().login("dave", "dave-pass"));
        MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);

        // FCM hands the service a new token, then a message.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t"));
        MainActivityTest.waitFor(() -> !((List) dave().getOrDefault("devices", List.of())).isEmpty());
        // The extras become the message's data; category and clipid decide where a tap leads.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("category", "clip_liked")
                .putExtra("clipid", "901").putExtra("msgid", "m1").putExtra("title", "Bob liked your clip").putExtra("body", "Boss fight"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push is shown beside the home player's media notification.
        MainActivityTest.waitFor(() -> push(manager) != null && pushes().contains("m1 received"));
        // The notification is found by its title because the home player's media notification is
        // posted too.
        Notification notification = push(manager);

        // The tap opens MainActivity, which reports the click and opens the clip.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        MainActivityTest.waitFor(() -> pushes().contains("m1 clicked"));
        Intent clip = shadowOf(opened).getNextStartedActivity();
        assertEquals(ClipPlayActivity.class.getName(), clip.getComponent().getClassName());
        // The message's clipid extra must reach ClipPlayActivity as clipID.
        assertEquals("901", clip.getStringExtra("clipID"));
    }

    @Test
    public void aPushWithoutACategoryIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("msgid", "m2")
                .putExtra("title", "Weekend stream marathon").putExtra("body", "Starts Saturday at noon"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MainActivityTest.waitFor(() -> push(manager, "Weekend stream marathon") != null);
        assertEquals("Starts Saturday at noon", String.valueOf(shadowOf(push(manager, "Weekend stream marathon")).getContentText()));
    }

    private static Notification push(NotificationManager manager) {
        return push(manager, "Bob liked your clip");
    }

    /**
     * Returns the first posted notification with that title, or null.
     */
    private static Notification push(NotificationManager manager, String title) {
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(shadowOf(n).getContentTitle()))).findFirst().orElse(null);
    }

    /**
     * Builds a new service instance on each call; startCommand hands it the intent with flags 0
     * and start id 1.
     */
    private static void deliver(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private Map<String, Object> dave() {
        return standIn.server.state().all("users").stream().filter(u -> "dave".equals(u.get("username"))).findFirst().get();
    }

    /**
     * Each log entry becomes "msgid event", for example "m1 received".
     */
    private List<String> pushes() {
        return standIn.server.state().all("pushes").stream().map(p -> p.get("msgid") + " " + p.get("event")).collect(java.util.stream.Collectors.toList());
    }
}

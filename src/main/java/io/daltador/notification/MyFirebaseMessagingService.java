package io.daltador.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;

import java.util.Date;

import org.json.JSONArray;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Notification Category
    private static final String GENERAL = "general";
    public static final String GO_LIVE = "go_live";
    public static final String USER = "user";
    public static final String STREAMER_DAILY_REPORT = "streamer_daily_report";
    public static final String GO_LIVE_GENERAL = "go_live_general";
    public static final String TREASURE_CHEST_OPEN = "treasure_chest_open";
    public static final String EVENT = "event";
    public static final String CLIP_PICKED = "clip_picked";
    public static final String CLIP_LIKED = "clip_liked";
    public static final String CLIP_DONATED = "clip_donated";
    public static final String TREASURE_CHEST_OPEN_DELAY = "treasure_chest_open_delay";
    public static final String SUB_EXPIRATION = "sub_expiration";
    public static final String SUB_NO_ENOUGH_BALANCE = "sub_no_enough_balance";

    String picture = "";
    String msgid = "";
    /**
     * Called if FCM registration token is updated.
     * This may occur if the security of the previous token had been compromised.
     * Note that this is called when the FCM registration token is initially generated so this is
     * where you would retrieve the token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        // Deleted messages go through the same registration path as a new token;
        // sendRegistrationToServer does not use its argument.
        sendRegistrationToServer("");
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only data payloads are handled. A message with an empty data map shows nothing here.
        if (remoteMessage.getData().size() > 0) {
            String title = parseTitle(remoteMessage);
            String message = parseBody(remoteMessage);

            // A notification is shown when at least one of title or body resolved; the other may
            // stay null.
            if (title != null || message != null)
                parseCategory(remoteMessage, title, message);
        }
    }

    /**
     * Register the FCM token, together with the username when a user is logged in.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        if (UserUtil.getInstance().getUser() != null) {
            // Update firebase token
            LogUtils.d("Update Device Token");
            FirebaseUtil.getInstance().registerToken(MyFirebaseMessagingService.this, UserUtil.getInstance().getUser().getUsername());

        } else {
            // Register firebase token
            LogUtils.d("New Device Token");
            FirebaseUtil.getInstance().registerToken(MyFirebaseMessagingService.this);

        }
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody  FCM message body received.
     * @param intent       Intent launched when the notification is tapped.
     * @param bitmap       Optional picture shown in the notification.
     */
    private void sendNotification(String messageTitle, String messageBody, Intent intent, Bitmap bitmap) {
        // msgid is read from the field when the notification is posted. With a picture, that
        // happens only after the download finishes, so a message parsed in between changes which
        // msgid is reported.
        AppBusinessUtil.ReceiveNotification(this, msgid);
        NotificationManager notificationManager;
        // Seconds since the epoch, kept within int range, serve as both the PendingIntent request
        // code and the notification id. For example 5,000,000,123 ms gives 5,000,000. Two messages
        // posted within the same second share the id, so the later notification replaces the
        // earlier one.
        int requestID = (int) ((new Date().getTime() / 1000) % Integer.MAX_VALUE);

        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so the tap
        // does not stack further screens on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, and recent Android versions require every
            // PendingIntent to declare its mutability. FLAG_UPDATE_CURRENT makes a reused request
            // code carry the newest extras.
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID /* Request code */, intent,
                flags);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                        .setContentTitle(messageTitle)
                        .setColor(Color.BLACK)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        if (bitmap != null) {
            // When expanded, the picture fills the big view and bigLargeIcon(null) hides the
            // thumbnail. When collapsed, the same picture replaces the launcher icon as the large
            // icon.
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon((Bitmap) null))
                    .setLargeIcon(bitmap);
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a notification posted to a channel that does not exist is not
            // shown. Creating a channel whose id already exists keeps the user's settings for it,
            // so doing this on every message is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "DaltaDor",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        Handler mainHandler = new Handler(getMainLooper());

        // notify runs on the main looper whichever thread called sendNotification: the FCM worker
        // thread, or the Glide callback.
        Runnable myRunnable = () -> notificationManager.notify(requestID /* ID of notification */, notificationBuilder.build());
        mainHandler.post(myRunnable);

    }

    /**
     * Change string key to message title.
     *
     * @param remoteMessage
     * @return
     */
    private String parseTitle(RemoteMessage remoteMessage) {
        /* Get normal display title. */
        String titleLoc = remoteMessage.getData().get("title-loc-key");
        String titleArgsLoc = remoteMessage.getData().get("title-loc-args");
        String title = remoteMessage.getData().get("title");

        // Without a localization key, the raw "title" value is returned as is, possibly null.
        if (TextUtils.isEmpty(titleLoc)) {
            return title;
        }

        JSONArray args;
        try {
            // A null or malformed title-loc-args throws here and falls back to the plain title. A
            // localization key therefore needs a JSON array, even "[]".
            args = new JSONArray(titleArgsLoc);
        } catch (Exception e) {
            return title;
        }

        String[] format_args = new String[args.length()];
        for (int i = 0; i < args.length(); i++) {
            // optString turns numbers and booleans into their text form.
            format_args[i] = args.optString(i);
        }

        /* Use string key to get the message title. */
        try {
            // getIdentifier returns 0 for an unknown key, so getString throws and the plain title
            // is used. Args fill the localized template in order, e.g. "%1$s went live" with
            // title-loc-args ["abc"] gives "abc went live". Extra args are ignored, and a missing
            // one throws and also falls back.
            return String.format(getString(getResourceId(titleLoc, getPackageName())), format_args);
        } catch (Exception e) {
            // Parse error. Use default title.
        }

        return title;
    }

    /**
     * Same rules as parseTitle, with the keys loc-key, loc-args and body. The fallback is the raw
     * "body" value.
     */
    private String parseBody(RemoteMessage remoteMessage) {
        /* Get normal display message. */
        String messageLoc = remoteMessage.getData().get("loc-key");
        String messageArgsLoc = remoteMessage.getData().get("loc-args");
        String title = remoteMessage.getData().get("body");

        if (TextUtils.isEmpty(messageLoc)) {
            return title;
        }

        JSONArray args;
        try {
            args = new JSONArray(messageArgsLoc);
        } catch (Exception e) {
            return title;
        }

        String[] format_args = new String[args.length()];
        for (int i = 0; i < args.length(); i++) {
            format_args[i] = args.optString(i);
        }

        /* Use string key to get the message message. */
        try {
            return String.format(getString(getResourceId(messageLoc, getPackageName())), format_args);
        } catch (Exception e) {
            // Parse error. Use default message.
        }

        return title;
    }

    /**
     * Parse notification category, and handle that coming notification.
     *
     * @param remoteMessage
     * @param title
     * @param message
     */
    private void parseCategory(RemoteMessage remoteMessage, String title, String message) {
        /* Step 1. Parse notification category. */
        String category = remoteMessage.getData().get("category");
        // picture and msgid are kept in fields because the handlers and sendNotification read them
        // from there rather than taking them as parameters.
        picture = remoteMessage.getData().get("picture");
        msgid = remoteMessage.getData().get("msgid");
        String displayNamePath = remoteMessage.getData().get("displayname");
        String usernamePath = remoteMessage.getData().get("username");
        String clipIdPath = remoteMessage.getData().get("clipid");
        String urlEvent = remoteMessage.getData().get("link");
        /* Step 2. Goto different page by category. */
        switch (category == null ? GENERAL : category) {
            case GO_LIVE:
            case GO_LIVE_GENERAL:
            case USER:
            case TREASURE_CHEST_OPEN:
            case TREASURE_CHEST_OPEN_DELAY:
            case SUB_EXPIRATION:
            case SUB_NO_ENOUGH_BALANCE:
                handleLive(title, message, category, displayNamePath);
                break;
            case EVENT:
                handleEvent(title, message, category, urlEvent);
                break;
            case STREAMER_DAILY_REPORT:
                handleReport(title, message, category, usernamePath);
                break;
            case CLIP_PICKED:
            case CLIP_LIKED:
            case CLIP_DONATED:
                handleClip(title, message, category, clipIdPath);
                break;
            case GENERAL:
            default:
                /* Step 3. Handle default category notification. */
                handleDefault(title, message);
        }
    }


    /**
     * Launch the app without go to specific page.
     */
    private void handleDefault(String title, String message) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra("notification_category", "default");
        intent.putExtra("msgid", msgid);

        // A picture is downloaded only when it starts with "http", which also covers https.
        // Otherwise the notification is posted at once without an image.
        if (StringUtil.getString(picture).isEmpty() || !picture.startsWith("http"))
            sendNotification(title, message, intent, null);
        else
            getBitmapFromUrl(title, message, intent, picture);

    }


    /**
     * Handle go live notification and launch specific page after launch the app.
     *
     * @param title
     * @param message
     * @param category
     * @param displayName
     */
    private void handleLive(String title, String message, String category, String displayName) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra("notification_category", category);
        intent.putExtra("displayname", displayName);
        intent.putExtra("msgid", msgid);

        if (StringUtil.getString(picture).isEmpty() || !picture.startsWith("http"))
            sendNotification(title, message, intent, null);
        else
            getBitmapFromUrl(title, message, intent, picture);

    }

    private void getBitmapFromUrl(String title, String message, Intent intent, String url) {
        try {
            // Loading with the application context keeps the request from being bound to an
            // Activity or Fragment lifecycle.
            Glide.with(DaltaDorApp.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        // onResourceReady posts the notification with the picture. If the download
                        // fails, onLoadFailed posts it without an image.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            sendNotification(title, message, intent, resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            sendNotification(title, message, intent, null);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Handle event notification.
     *
     * @param title
     * @param message
     * @param category
     * @param link
     */
    private void handleEvent(String title, String message, String category, String link) {

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra("notification_category", category);
        intent.putExtra("link", link);
        // The receiving screen gets title and message joined without a separator; a null part
        // appears as the text "null".
        intent.putExtra("title", title + message);
        intent.putExtra("msgid", msgid);

        if (StringUtil.getString(picture).isEmpty() || !picture.startsWith("http"))
            sendNotification(title, message, intent, null);
        else
            getBitmapFromUrl(title, message, intent, picture);
    }

    /**
     * Handle report notification.
     *
     * @param title
     * @param message
     * @param category
     * @param username
     */
    private void handleReport(String title, String message, String category, String username) {

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra("notification_category", category);
        intent.putExtra("username", username);
        intent.putExtra("msgid", msgid);

        if (StringUtil.getString(picture).isEmpty() || !picture.startsWith("http"))
            sendNotification(title, message, intent, null);
        else
            getBitmapFromUrl(title, message, intent, picture);

    }

    /**
     * Handle clip notification.
     *
     * @param title
     * @param message
     * @param category
     * @param clipId
     */
    private void handleClip(String title, String message, String category, String clipId) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra("notification_category", category);
        intent.putExtra("clipid", clipId);
        intent.putExtra("msgid", msgid);

        if (StringUtil.getString(picture).isEmpty() || !picture.startsWith("http"))
            sendNotification(title, message, intent, null);
        else
            getBitmapFromUrl(title, message, intent, picture);
    }


    /**
     * Get String resource id by resource name.
     *
     * @param ResName
     * @param PackageName
     * @return
     */
    private int getResourceId(String ResName, String PackageName) {
        // getIdentifier returns 0 when the name is not found, so -1 comes back only if the lookup
        // itself throws. Callers see both cases through getString's exception.
        int nResID = -1;
        try {
            nResID = getResources().getIdentifier(ResName, "string", PackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResID;
    }

}

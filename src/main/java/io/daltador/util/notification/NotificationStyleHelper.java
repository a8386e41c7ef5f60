/*
 * Puts custom RemoteViews on a NotificationCompat builder, with a decorated path that adds an
 * expanded view inflated from the background-play layout.
 */
package io.daltador.util.notification;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import io.daltador.R;

public class NotificationStyleHelper {

    /**
     * A null builder or null views leave everything untouched. Since needDecorated returns false,
     * the views go in through setContent and the method returns null; only the decorated path
     * returns the new expanded views.
     */
    public static RemoteViews setContentView(Context context, NotificationCompat.Builder builder, RemoteViews normalRemoteViews) {
        RemoteViews resultRemoteViews = null;
        if (builder != null) {
            if (normalRemoteViews != null) {
                if (needDecorated()) {
                    builder.setCustomContentView(normalRemoteViews);
                    resultRemoteViews = getRemoteViews(context);
                    builder.setCustomBigContentView(resultRemoteViews);
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                } else {
                    builder.setContent(normalRemoteViews);
                }
            }
        }
        return resultRemoteViews;
    }

    public static RemoteViews getRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(),
            R.layout.layout_notification_video_background_play);
    }

    private static boolean needDecorated(){
        return false;
    }
}

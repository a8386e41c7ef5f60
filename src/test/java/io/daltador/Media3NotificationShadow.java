/*
 * A Robolectric shadow for a class inside the media3 session library. The class is named by string
 * because it is not part of the Android SDK. Its one method replaces the real static method with
 * an empty body.
 */
package io.daltador;

import androidx.core.app.NotificationCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The playback service's media notification on SDK 31+ calls a method of androidx.core 1.7, but the
 * build links 1.6.0 (its resources must link against API 29): that one call does nothing here.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "androidx.media3.session.DefaultMediaNotificationProvider$Api31", isInAndroidSdk = false)
public class Media3NotificationShadow {
    /**
     * Declared static with the same signature as the shadowed method, which is how Robolectric
     * matches it.
     */
    @Implementation
    protected static void setForegroundServiceBehavior(NotificationCompat.Builder builder) {
    }
}

/*
 * Holds the title and text styles read from a sample notification layout, with updateTime stamped
 * when cached.
 */
package io.daltador.util.notification;

import android.view.ViewGroup;

class NotificationResourceInfo {
    String titleResourceName;
    String descResourceName;

    ViewGroup.LayoutParams titleLayoutParams;
    ViewGroup.LayoutParams descLayoutParams;

    float titleTextSize;
    float descTextSize;

    int titleColor;
    int descColor;

    long updateTime;
}

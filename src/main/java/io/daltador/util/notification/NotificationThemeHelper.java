/*
 * Detects whether the system notification theme is dark by building a throwaway media
 * notification, inflating its standard content layout and reading the title text's color.
 * parseNotificationInfo builds the notification through a NotificationContext whose copied
 * ApplicationInfo has its targetSdkVersion lowered to at most 21 while it works.
 * getNotificationInfo and findView then locate the title and text views by id name.
 * isDarkNotificationTheme caches the result in a static SoftReference shared by all instances and
 * reuses it for up to 10 seconds before parsing again.
 */
package io.daltador.util.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import io.daltador.R;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class NotificationThemeHelper {
  static final String TAG = "NotificationThemeHelper";
  private static final String CHANNEL_NOTIFICATION_ID = "CHANNEL_NOTIFICATION_ID";
  private static final String CHANNEL_NOTIFICATION_NAME = "CHANNEL_NOTIFICATION_NAME";
  private static String TITLE_TEXT = "APP_TITLE_TEXT";
  private static String CONTENT_TEXT = "APP_CONTENT_TEXT";
  static SoftReference<NotificationResourceInfo> notificationInfoReference;


  /**
   * 获取通知栏资源id名
   */
  public static String getResourceIdName(final Context context, int resId) {

    Resources resources = context.getResources();
    StringBuilder builder = new StringBuilder();
    // Returns "package:type/entry", e.g. "android:id/title" for android.R.id.title. Ids that are
    // zero, negative, lack a package byte or are not found give an empty string. A top byte of
    // 0x7f is named "app" and 0x01 "android" without any lookup.
    if (resId > 0 && resourceHasPackage(resId) && resources != null) {

      try {
        String packageName = "";
        switch (resId & 0xff000000) {
          case 0x7f000000:
            packageName = "app";
            break;
          case 0x01000000:
            packageName = "android";
            break;
          default:
            packageName = resources.getResourcePackageName(resId);
            break;
        }

        String typeName = resources.getResourceTypeName(resId);
        String entryName = resources.getResourceEntryName(resId);
        builder.append(packageName)
            .append(":")
            .append(typeName)
            .append("/")
            .append(entryName);
      } catch (Resources.NotFoundException e) {
      }
    }

    return builder.toString();
  }

  private String createNotificationChannel(Context context, String id, String name) {
    // On API 26 and later this creates the channel at maximum importance and returns its id;
    // earlier releases have no channels and get null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      int importance = NotificationManager.IMPORTANCE_MAX;
      NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
      notificationManager.createNotificationChannel(notificationChannel);
      return id;
    } else {
      return null;
    }
  }

  /**
   * 构建一个测试通知，从 notification.contentView 的布局中解析标题和内容的样式
   */
  public NotificationResourceInfo parseNotificationInfo(Context context) {

    String channelId = createNotificationChannel(context, CHANNEL_NOTIFICATION_ID,
        CHANNEL_NOTIFICATION_NAME);

    NotificationContext notificationContext = NotificationContext.from(context);

    // step1 hack
    ApplicationInfo info = notificationContext.getApplicationInfo();
    // The copy's original value is kept so that finally can restore it, even after an early return
    // or an exception.
    int oldTargetSdk = info.targetSdkVersion;

    NotificationResourceInfo resourceInfo = null;
    try {
      // Caps the copy at 21, so a target of 30 becomes 21 and a target of 19 stays 19. The builder
      // gets the wrapper and so reads this lowered value, while the app's own ApplicationInfo
      // keeps its real one.
      info.targetSdkVersion = Math.min(
          Build.VERSION_CODES.LOLLIPOP, oldTargetSdk); // 最多只能为21

      // step2 new notification
      NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationContext,
          channelId);
      builder.setContentTitle(TITLE_TEXT);
      builder.setContentText(CONTENT_TEXT);
      builder.setSmallIcon(context.getApplicationInfo().icon);
      builder.setAutoCancel(false);
      builder.setSound(null); //静音
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
      int actionsIdx[] = new int[]{0, 1, 2};//设置在紧凑视图中最多显示3个action
      androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
          .setShowActionsInCompactView(
              actionsIdx);
      builder.setStyle(style);
      builder.addAction(R.drawable.remoteviews_next_icon_black, "Previous", null);
      builder.addAction(R.drawable.remoteviews_next_icon_white, "Pause", null);
      builder.addAction(R.drawable.remoteviews_play_icon_white, "Next", null);

      Notification notification = builder.build();

      if (notification.contentView != null) {
        int resId = notification.contentView.getLayoutId(); // 前景资源名
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup notificationContentView = (ViewGroup) inflater.inflate(resId, null);
        resourceInfo = getNotificationInfo(notificationContext, notificationContentView);
      } else {
        // Without a content view there is nothing to parse, and isDarkNotificationTheme treats
        // null as no result.
        return null;
      }

      NotificationManager notificationManager = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
      // Posts and at once cancels the sample under id 101; any notification this app shows with id
      // 101 and no tag is cancelled as well.
      notificationManager.notify(101, notification);
      notificationManager.cancel(101);
      Log.d("ColorInfo", "111");
      return resourceInfo;
    } catch (Exception e) {
      Log.d(TAG, "更新失败");
      Log.d("ColorInfo", e.toString());
      return resourceInfo;
    } finally {
      //step4 recover
      info.targetSdkVersion = oldTargetSdk;
    }
  }

  /**
   * 检索标题和内容的 view，读取其颜色、资源名、字号和布局参数
   */
  private NotificationResourceInfo getNotificationInfo(Context context, ViewGroup contentView) {
    // Fields of views that are not found stay at 0 or null, so a missing title leaves titleColor
    // at 0.
    NotificationResourceInfo notificationResourceInfo = new NotificationResourceInfo();
    Log.i(TAG, "bitmap ok");

    // title view
    TextView titleTextView = contentView.findViewById(android.R.id.title);
    // Falls back to a name search when the id lookup misses; the text view is found by name search
    // only.
    if (titleTextView == null) {
      titleTextView = (TextView) findView(contentView, "android:id/title");
    }

    if (titleTextView != null) {
      Log.d("ColorInfo", titleTextView.getCurrentTextColor() + " titleTextView.getCurrentTextColor()");
      notificationResourceInfo.titleColor = titleTextView.getCurrentTextColor();
      notificationResourceInfo.titleResourceName = getResourceIdName(context,
          titleTextView.getId());
      notificationResourceInfo.titleTextSize = titleTextView.getTextSize();
      notificationResourceInfo.titleLayoutParams = titleTextView.getLayoutParams();
    }

    // desc view
    TextView contentTextView = (TextView) findView(contentView, "android:id/text");
    if (contentTextView != null) {
      notificationResourceInfo.descColor = contentTextView.getCurrentTextColor();
      notificationResourceInfo.descResourceName = getResourceIdName(context,
          contentTextView.getId());
      notificationResourceInfo.descTextSize = contentTextView.getTextSize();
      notificationResourceInfo.descLayoutParams = contentTextView.getLayoutParams();
    }

    return notificationResourceInfo;
  }

  /**
   * 根据 resourceName 对比每个view的id
   */
  @SuppressWarnings("unchecked")
  private <T extends View> T findView(ViewGroup root, CharSequence viewName) {

    // Searches breadth-first. Each child's id name is compared, the first match in level order is
    // returned, and non-matching groups are queued for a later pass. The root itself is never
    // compared, and null means no match.
    Queue<ViewGroup> parentQueue = new ArrayDeque<>();
    parentQueue.add(root);
    while (!(parentQueue.isEmpty())) {
      ViewGroup parent = parentQueue.poll();
      if (parent == null) {
        continue;
      }
      int count = parent.getChildCount();
      for (int i = 0; i < count; i++) {
        View child = parent.getChildAt(i);
        String resourceName = getResourceIdName(child.getContext(), child.getId());
        Log.d("NotificationManager", "--" + resourceName);

        boolean isIdEqual = TextUtils.equals(resourceName, viewName);
        if (isIdEqual) {
          Log.d("NotificationManager", "findView");
          // A match that is not a TextView fails at the caller's cast.
          return (T) child;
        } else if (child instanceof ViewGroup) {
          parentQueue.add((ViewGroup) child);
        }
      }
    }
    return null;
  }

  public boolean isDarkNotificationTheme(Context context) {
    // Reuses the cached info while it is fresh; otherwise it parses and caches again. A white
    // title gives luma 255, which is not below 192, so the theme is reported dark. With no info,
    // transparent is forced to opaque black with luma 0, and the method returns true.
    NotificationResourceInfo info = getNotificationInfoFromReference();
    if (info == null) {
      info = parseNotificationInfo(context);
      saveNotificationInfoToReference(info);
    }

    if (info == null) {
      Log.d("ColorInfo", "Color.TRANSPARENT");
      return isLightColor(Color.TRANSPARENT);
    } else {
      return !isLightColor(info.titleColor);
    }
  }

  private void saveNotificationInfoToReference(NotificationResourceInfo info) {
    // Clears the old reference first, so a null result leaves nothing cached and the next call
    // parses again.
    if (notificationInfoReference != null) {
      notificationInfoReference.clear();
    }

    if (info == null) {
      return;
    }

    info.updateTime = SystemClock.elapsedRealtime();
    notificationInfoReference = new SoftReference<>(info);
  }

  private boolean isLightColor(int color) {
    // Forces full alpha, weights red, green and blue by 0.299, 0.587 and 0.114, and returns true
    // when the sum is below 0xC0 (192). Mid gray 0xFF808080 gives 128, so true; white gives 255,
    // so false.
    color = color | 0xff000000;
    double luma = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color
        .blue(color);
    double isLightLevel = 0xC0;

    if (luma < isLightLevel) {
      Log.d("ColorInfo", "亮色");
      return true;
    } else {
      Log.d("ColorInfo", "深色");
      return false;
    }
  }

  public NotificationResourceInfo getNotificationInfoFromReference() {
    // Returns null when nothing is cached, when the object was collected, or when it is more than
    // 10000 ms old by elapsedRealtime. Info stamped at 5000 is still returned at 15000 and dropped
    // at 15001.
    if (notificationInfoReference == null) {
      return null;
    }

    NotificationResourceInfo info = notificationInfoReference.get();
    if (info == null) {
      return null;
    }

    long currTime = SystemClock.elapsedRealtime();
    if ((currTime - info.updateTime) > 10000) {
      return null;
    } else {
      return info;
    }

  }

  public static boolean resourceHasPackage(int resId) {
    // True when the top eight bits, the package byte, are nonzero: 0x7f010001 gives true and
    // 0x00000abc gives false.
    return (resId >>> 24) != 0;
  }

}

/*
 * Reads the system notification title and text colors by building a sample notification and
 * inspecting its inflated content layout, then judges from the title color whether the background
 * is dark. A lazily created singleton holds the app context and caches both colors, with 0 meaning
 * not yet found. Each getter calls fetchNotificationColors while its color is 0.
 * fetchNotificationColors finds the colors one of two ways: by matching the sample texts and the
 * title id in applied RemoteViews, or by ranking all inflated TextViews by text size.
 */
package io.daltador.util.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import io.daltador.DaltaDorApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼容不同系统的通知栏字体颜色获取
 */

public class NotifyColorHelper {
  public static final String NORMAL_CHANNEL_ID = "normal";
  private static NotifyColorHelper managerInstance = null;
  private final String FAKE_TITLE = "title";
  private final String FAKE_CONTENT = "content";
  private int mTitleColor = 0;
  private int mContentColor = 0;
  private boolean isBkgCloseToDark = false;
  private Context mContext;

  private NotifyColorHelper(Context context) {
    this.mContext = context;
  }

  /**
   * Created on the first call with the context from DaltaDorApp.getContext(), and reused
   * afterwards.
   */
  public static NotifyColorHelper getInstance() {
    if (managerInstance == null) {
      managerInstance = new NotifyColorHelper(DaltaDorApp.getContext());
    }
    return managerInstance;
  }

  public void fetchNotificationColors() {
    int[] colors;
    // The size-ranking path runs only when the stored context is an AppCompatActivity.
    if (mContext instanceof AppCompatActivity) {
      colors = getColorsCompat();
    } else {
      colors = getColorsInternal();
    }
    mTitleColor = colors[0];
    mContentColor = colors[1];
    // Only a found title updates the flag: a title far from black means a dark background.
    if (mTitleColor != 0) {
      isBkgCloseToDark = !isSimilar(Color.BLACK, mTitleColor);
    }
  }

  public NotificationCompat.Builder createNotificationBuilder(String channelId) {
    NotificationCompat.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new NotificationCompat.Builder(mContext, channelId);
    } else {
      builder = new NotificationCompat.Builder(mContext);
    }
    return builder;
  }

  private int[] getColorsInternal() {
    NotificationCompat.Builder builder = createNotificationBuilder(NORMAL_CHANNEL_ID);
    builder.setContentTitle(FAKE_TITLE);
    builder.setContentText(FAKE_CONTENT);

    Notification notification = builder.build();
    int[] colors = new int[]{0, 0};
    RemoteViews remoteView = null;
    // On API 24 and later the content view comes from a fresh framework builder with no title or
    // text set. The sample strings cannot match there, so the title id lookup is what finds a
    // color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Notification.Builder builderDefault = new Notification.Builder(mContext);
      remoteView = builderDefault.createContentView();
    } else {
      remoteView = notification.contentView;
    }
    if (remoteView == null) {
      return colors;
    }

    FrameLayout layout = new FrameLayout(mContext);
    // The FrameLayout only serves as the parent passed to apply.
    ViewGroup viewRoot = (ViewGroup) remoteView.apply(mContext, layout);
    TextView tv = viewRoot.findViewById(android.R.id.title);
    if (tv != null) {
      colors[0] = tv.getCurrentTextColor();
    }
    traverseView(viewRoot, colors);
    // A color found for only one slot is copied to the other, e.g. title 0xFF000000 with content 0
    // gives both 0xFF000000.
    if (colors[0] != 0 && colors[1] == 0) {
      colors[1] = colors[0];
    } else if (colors[0] == 0 && colors[1] != 0) {
      colors[0] = colors[1];
    }
    return colors;
  }

  /**
   * 遍历View找自己需要的结果
   */
  private void traverseView(View viewRoot, int[] colors) {
    // Searches depth-first; a TextView fills at most one empty slot, and the loop stops once both
    // slots are nonzero. Because 0 marks an empty slot, a fully transparent color counts as not
    // found.
    if (viewRoot == null || colors == null || colors.length != 2) {
      return;
    }

    if (viewRoot instanceof TextView) {
      TextView tv = (TextView) viewRoot;
      String text = tv.getText().toString();
      if (colors[0] == 0 && FAKE_TITLE.equals(text)) {
        colors[0] = tv.getCurrentTextColor();
        return;
      }
      if (colors[1] == 0 && FAKE_CONTENT.equals(text)) {
        colors[1] = tv.getCurrentTextColor();
        return;
      }
    } else if (viewRoot instanceof ViewGroup) {
      ViewGroup root = (ViewGroup) viewRoot;
      int childCount = root.getChildCount();
      for (int i = 0; i < childCount; i++) {
        traverseView(root.getChildAt(i), colors);
        // 两个颜色都已找到
        if (colors[0] != 0 && colors[1] != 0) {
          break;
        }
      }
    }
  }

  private int[] getColorsCompat() {
    NotificationCompat.Builder builder = createNotificationBuilder(NORMAL_CHANNEL_ID);
    // The sample has no title or text set, so the views are told apart by size rather than
    // content.
    Notification notification = builder.build();
    int[] colors = new int[]{0, 0};
    if (notification.contentView == null) {
      return colors;
    }

    int layoutId = notification.contentView.getLayoutId();
    LayoutInflater inflater = LayoutInflater.from(mContext);
    ViewGroup notificationContentView = (ViewGroup) inflater.inflate(layoutId, null);
    TextView tv = notificationContentView.findViewById(android.R.id.title);
    if (tv != null) {
      colors[0] = tv.getCurrentTextColor();
    }

    List<TextView> tvs = new ArrayList<>();
    findAllTextView(notificationContentView, tvs);
    if (tvs.isEmpty()) {
      return colors;
    }

    // The largest text size picks the title, used only when the id lookup found none, and the
    // smallest picks the content. Strict comparisons keep the first view on ties.
    float maxSize = Integer.MIN_VALUE;
    float minSize = Integer.MAX_VALUE;
    int maxSizeIndex = 0;
    int minSizeIndex = 0;
    int index = 0;
    float textSize;
    for (TextView textView : tvs) {
      textSize = textView.getTextSize();
      if (colors[0] == 0 && textSize > maxSize) {
        maxSize = textSize;
        maxSizeIndex = index;
      }
      if (textSize < minSize) {
        minSize = textSize;
        minSizeIndex = index;
      }
      index++;
    }
    if (colors[0] == 0) {
      colors[0] = tvs.get(maxSizeIndex).getCurrentTextColor();
    }
    colors[1] = tvs.get(minSizeIndex).getCurrentTextColor();
    return colors;
  }

  /**
   * Gets all the TextViews in a {@link View} recursively
   */
  private void findAllTextView(View viewRoot, List<TextView> tvs) {
    // Collects TextViews, including subclasses, in pre-order.
    if (viewRoot == null || tvs == null) {
      return;
    }
    if (viewRoot instanceof TextView) {
      tvs.add((TextView) viewRoot);
      return;
    }
    if (viewRoot instanceof ViewGroup) {
      ViewGroup root = (ViewGroup) viewRoot;
      int childCount = root.getChildCount();
      for (int i = 0; i < childCount; i++) {
        findAllTextView(root.getChildAt(i), tvs);
      }
    }
  }

  private boolean isSimilar(int color1, int color2) {
    // Colors count as alike when their RGB distance, ignoring alpha, is below 180. White against
    // black gives about 441.7, so not alike; 0xFF333333 against black gives about 88.3, so alike.
    color1 = color1 | 0xff000000;
    color2 = color2 | 0xff000000;
    int redDiff = Color.red(color1) - Color.red(color2);
    int greenDiff = Color.green(color1) - Color.green(color2);
    int blueDiff = Color.blue(color1) - Color.blue(color2);
    double distance = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
    if (distance < 180.0) {
      return true;
    }
    return false;
  }

  public int getNotificationTitleColor() {
    // A fetch that again finds 0 leaves the color at 0, so each later call fetches again.
    if (mTitleColor == 0) {
      fetchNotificationColors();
    }
    return mTitleColor;
  }

  public int getNotificationContentColor() {
    if (mContentColor == 0) {
      fetchNotificationColors();
    }
    return mContentColor;
  }

  public boolean isBkgCloseToDark() {
    if (mTitleColor == 0) {
      fetchNotificationColors();
    }
    return isBkgCloseToDark;
  }
}

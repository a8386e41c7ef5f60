/*
 * Wraps one inflated jz_layout_vod view tree in an object holding its root RelativeLayout and
 * twenty-seven child views. These are the twenty-two ids bound for the clip layout plus category,
 * clip, share, sub_hint_btn and sub_hint_layout. Both inflate methods end in bind, which looks
 * every child up once in a fixed order and hands the results to the private constructor. The first
 * id that matches no view stops the lookups and is named in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class JzLayoutVodBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final references to views found during bind; they do not follow later
   * changes to the tree.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final ImageView clip;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView subHintBtn;

  @NonNull
  public final RelativeLayout subHintLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * matches the lookup order there.
   */
  private JzLayoutVodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView category, @NonNull TextView clarity,
      @NonNull ImageView clip, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView share,
      @NonNull ImageView start, @NonNull LinearLayout startLayout, @NonNull TextView subHintBtn,
      @NonNull RelativeLayout subHintLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.category = category;
    this.clarity = clarity;
    this.clip = clip;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.share = share;
    this.start = start;
    this.startLayout = startLayout;
    this.subHintBtn = subHintBtn;
    this.subHintLayout = subHintLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static JzLayoutVodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no parent to be resolved against,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params of its type are created, while attachToParent
    // false makes inflate return the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.jz_layout_vod, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Attaching happens before binding, so a failing bind leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static JzLayoutVodBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the view that was not found.
    int id;
    // A break leaves the block and goes to the error path; the only other way out is the return at
    // its end.
    missingId: {
      id = R.id.back;
      // The lookup searches the descendants of rootView and returns null on no match. Its generic
      // result is cast to the declared type, so a view of a different class with this id fails
      // with ClassCastException, not the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      // One of the five ids checked here but not by the clip binding, so a tree inflated from
      // jz_layout_clip would fail at this point. The id would be reported as category because
      // every earlier id is shared.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if every id up to clarity is found but
      // clip is not, id is R.id.clip at the break and the remaining eighteen ids are never
      // searched.
      id = R.id.clip;
      ImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.sub_hint_btn;
      TextView subHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (subHintBtn == null) {
        break missingId;
      }

      id = R.id.sub_hint_layout;
      // Declared with the same class as the root but found by id below it, so it is a separate
      // nested view, not rootView itself.
      RelativeLayout subHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (subHintLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-seven lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than earlier.
      return new JzLayoutVodBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, category, clarity, clip, current,
          fullscreen, layoutBottom, layoutTop, loading, poster, replayText, retryBtn, retryLayout,
          share, start, startLayout, subHintBtn, subHintLayout, surfaceContainer, title, total,
          videoCurrentTime);
    }
    // Converts the numeric id into its resource name of the form package:id/entry, so the example
    // above yields a message ending in id/clip.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as NullPointerException carrying the resource name, not as a
    // dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views in the jz_layout layout, so callers can use them
 * without looking each one up. Either inflate overload builds the tree from R.layout.jz_layout and
 * passes its root to bind. bind looks up each field's view by id beneath that root, in a fixed
 * order, and uses the root itself as rootLayout. bind then hands everything to the private
 * constructor, which only stores the references. If any lookup finds nothing, no binding is
 * created and a NullPointerException names the first missing id, so a returned binding never holds
 * a null field.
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

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class JzLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as rootLayout, so
   * both reach one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout2;

  @NonNull
  public final ImageView advertCloseIV;

  @NonNull
  public final RelativeLayout advertCloseLayout2;

  /**
   * Typed as the library Banner class, so the view under advert_image must be a Banner or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Banner advertImage;

  /**
   * Typed as the library CircleImageView, so the view under avatar_top must be that class or a
   * subclass, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView avatarTop;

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
  public final ImageView chatSwitch;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final ImageView clip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView earn;

  @NonNull
  public final FrameLayout followLayTop;

  @NonNull
  public final TextView followTop;

  @NonNull
  public final ImageView followedIvTop;

  @NonNull
  public final TextView freeMonthTagTvTop;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView giftLemonImg;

  @NonNull
  public final FrameLayout giftSenderHighlightContainerLandscape;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView muteIV;

  @NonNull
  public final TextView nameTop;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * Not found by id: bind fills it by casting the root view, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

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
  public final FrameLayout subscribeContainer;

  @NonNull
  public final TextView subscribeTop;

  @NonNull
  public final ImageView sunpumpTopIV;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView treasure;

  @NonNull
  public final ImageView verifiedTop;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView watch;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references and checks nothing.
   */
  private JzLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout2,
      @NonNull ImageView advertCloseIV, @NonNull RelativeLayout advertCloseLayout2,
      @NonNull Banner advertImage, @NonNull CircleImageView avatarTop, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView category, @NonNull ImageView chatSwitch,
      @NonNull TextView clarity, @NonNull ImageView clip, @NonNull ImageView close,
      @NonNull TextView current, @NonNull LinearLayout descriptionContainer,
      @NonNull ImageView down, @NonNull TextView earn, @NonNull FrameLayout followLayTop,
      @NonNull TextView followTop, @NonNull ImageView followedIvTop,
      @NonNull TextView freeMonthTagTvTop, @NonNull ImageView fullscreen, @NonNull ImageView gift,
      @NonNull ImageView giftLemonImg,
      @NonNull FrameLayout giftSenderHighlightContainerLandscape,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView muteIV, @NonNull TextView nameTop,
      @NonNull ImageView poster, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView share, @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull TextView subHintBtn, @NonNull RelativeLayout subHintLayout,
      @NonNull FrameLayout subscribeContainer, @NonNull TextView subscribeTop,
      @NonNull ImageView sunpumpTopIV, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView total, @NonNull ImageView treasure, @NonNull ImageView verifiedTop,
      @NonNull TextView videoCurrentTime, @NonNull TextView watch) {
    this.rootView = rootView;
    this.adLayout2 = adLayout2;
    this.advertCloseIV = advertCloseIV;
    this.advertCloseLayout2 = advertCloseLayout2;
    this.advertImage = advertImage;
    this.avatarTop = avatarTop;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.category = category;
    this.chatSwitch = chatSwitch;
    this.clarity = clarity;
    this.clip = clip;
    this.close = close;
    this.current = current;
    this.descriptionContainer = descriptionContainer;
    this.down = down;
    this.earn = earn;
    this.followLayTop = followLayTop;
    this.followTop = followTop;
    this.followedIvTop = followedIvTop;
    this.freeMonthTagTvTop = freeMonthTagTvTop;
    this.fullscreen = fullscreen;
    this.gift = gift;
    this.giftLemonImg = giftLemonImg;
    this.giftSenderHighlightContainerLandscape = giftSenderHighlightContainerLandscape;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.muteIV = muteIV;
    this.nameTop = nameTop;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rootLayout = rootLayout;
    this.share = share;
    this.start = start;
    this.startLayout = startLayout;
    this.subHintBtn = subHintBtn;
    this.subHintLayout = subHintLayout;
    this.subscribeContainer = subscribeContainer;
    this.subscribeTop = subscribeTop;
    this.sunpumpTopIV = sunpumpTopIV;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.total = total;
    this.treasure = treasure;
    this.verifiedTop = verifiedTop;
    this.videoCurrentTime = videoCurrentTime;
    this.watch = watch;
  }

  /**
   * Narrows the return type from View to RelativeLayout, which the ViewBinding interface allows
   * through a covariant override, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the caller must add the view somewhere itself.
   */
  @NonNull
  public static JzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new view; with false, parent may be null.
   */
  @NonNull
  public static JzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the new view when it attaches. Passing parent still lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.jz_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating has the same effect as inflating attached, but keeps
      // root as the inflated view that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, not only one built by inflate. It
   * either returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static JzLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code
    // below, with id still holding the id that failed. Control reaches the code after the block
    // only through such a break.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = R.id.ad_layout2;
      // findChildViewById is generic, and its result is cast when assigned here. A view that has
      // this id but another class therefore fails with ClassCastException at this line instead of
      // being reported as missing.
      RelativeLayout adLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout2 == null) {
        break missingId;
      }

      // The checks run in this fixed order and stop at the first null. If several views are
      // absent, only the earliest one in this sequence appears in the error message.
      id = R.id.advert_closeIV;
      ImageView advertCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (advertCloseIV == null) {
        break missingId;
      }

      id = R.id.advert_closeLayout2;
      RelativeLayout advertCloseLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (advertCloseLayout2 == null) {
        break missingId;
      }

      id = R.id.advert_image;
      Banner advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.avatar_top;
      CircleImageView avatarTop = ViewBindings.findChildViewById(rootView, id);
      if (avatarTop == null) {
        break missingId;
      }

      id = R.id.back;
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

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chat_switch;
      ImageView chatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitch == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.clip;
      ImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.earn;
      TextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = R.id.follow_lay_top;
      FrameLayout followLayTop = ViewBindings.findChildViewById(rootView, id);
      if (followLayTop == null) {
        break missingId;
      }

      id = R.id.follow_top;
      TextView followTop = ViewBindings.findChildViewById(rootView, id);
      if (followTop == null) {
        break missingId;
      }

      id = R.id.followed_iv_top;
      ImageView followedIvTop = ViewBindings.findChildViewById(rootView, id);
      if (followedIvTop == null) {
        break missingId;
      }

      id = R.id.free_month_tag_tv_top;
      TextView freeMonthTagTvTop = ViewBindings.findChildViewById(rootView, id);
      if (freeMonthTagTvTop == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_lemon_img;
      ImageView giftLemonImg = ViewBindings.findChildViewById(rootView, id);
      if (giftLemonImg == null) {
        break missingId;
      }

      id = R.id.gift_sender_highlight_container_landscape;
      FrameLayout giftSenderHighlightContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderHighlightContainerLandscape == null) {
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

      // Declared as ProgressBar, so the view under this id must be a ProgressBar or a subclass,
      // such as the SeekBar type used for bottom_seek_progress.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.muteIV;
      ImageView muteIV = ViewBindings.findChildViewById(rootView, id);
      if (muteIV == null) {
        break missingId;
      }

      id = R.id.name_top;
      TextView nameTop = ViewBindings.findChildViewById(rootView, id);
      if (nameTop == null) {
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

      // The root is not searched for by id. It is cast directly, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than through the missing-id path.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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
      RelativeLayout subHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (subHintLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      FrameLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_top;
      TextView subscribeTop = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTop == null) {
        break missingId;
      }

      id = R.id.sunpump_topIV;
      ImageView sunpumpTopIV = ViewBindings.findChildViewById(rootView, id);
      if (sunpumpTopIV == null) {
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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.treasure;
      ImageView treasure = ViewBindings.findChildViewById(rootView, id);
      if (treasure == null) {
        break missingId;
      }

      id = R.id.verified_top;
      ImageView verifiedTop = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTop == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.watch;
      TextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      // rootView is cast again here and is the same object as rootLayout.
      return new JzLayoutBinding((RelativeLayout) rootView, adLayout2, advertCloseIV,
          advertCloseLayout2, advertImage, avatarTop, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, category, chatSwitch, clarity,
          clip, close, current, descriptionContainer, down, earn, followLayTop, followTop,
          followedIvTop, freeMonthTagTvTop, fullscreen, gift, giftLemonImg,
          giftSenderHighlightContainerLandscape, layoutBottom, layoutTop, loading, muteIV, nameTop,
          poster, replayText, retryBtn, retryLayout, rootLayout, share, start, startLayout,
          subHintBtn, subHintLayout, subscribeContainer, subscribeTop, sunpumpTopIV, surfaceContainer,
          title, title1, title2, total, treasure, verifiedTop, videoCurrentTime, watch);
    }
    // Turns the numeric id left by the break into a readable resource name. For example, if every
    // view before back_tiny were found but back_tiny were absent, id would be R.id.back_tiny and
    // the message would end with a name of the form package:id/back_tiny.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never get a binding with a null field. A caller that
    // wants to survive a missing view must catch this exception around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

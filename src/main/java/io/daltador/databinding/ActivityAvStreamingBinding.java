/*
 * Gives typed access to the views of the activity_av_streaming layout. inflate builds the view
 * tree from that layout and hands it to bind. bind looks up each required child by id in a fixed
 * order and builds the wrapper only when every lookup succeeds. If any lookup fails, bind throws a
 * NullPointerException that names the first id it could not find. The root FrameLayout is kept
 * twice, as rootView and as content, because no id lookup is done for content.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.activity.live.customview.CountdownView;
import io.daltador.live.pushFlow.CameraPreviewFrameView;

/**
 * Wrapper around activity_av_streaming.xml.
 */
public final class ActivityAvStreamingBinding implements ViewBinding {
  /**
   * This is the same object as the content field; it is the view given to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name starts with a capital letter and is filled from the id _viewsTv, so searching
   * for the field name will not find the id.
   */
  @NonNull
  public final TextView ViewsTv;

  @NonNull
  public final ImageView activityFeedIv;

  @NonNull
  public final LinearLayout activityFeedLayout;

  @NonNull
  public final CircleImageView avatarImgIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView backTv2;

  @NonNull
  public final CameraPreviewFrameView cameraPreviewSurfaceView;

  @NonNull
  public final ImageView cameraSwitchIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView closeStreamIv;

  /**
   * This is filled from the root view itself, not from a child lookup, so content and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout controlFragmentContainer;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView goLiveTv;

  @NonNull
  public final ImageView hdSwitchIv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewStreamQuality;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView streamLenthTv;

  @NonNull
  public final LinearLayout streamQualityLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAvStreamingBinding(@NonNull FrameLayout rootView, @NonNull TextView ViewsTv,
      @NonNull ImageView activityFeedIv, @NonNull LinearLayout activityFeedLayout,
      @NonNull CircleImageView avatarImgIv, @NonNull TextView backTv, @NonNull TextView backTv2,
      @NonNull CameraPreviewFrameView cameraPreviewSurfaceView,
      @NonNull ImageView cameraSwitchIv, @NonNull ImageView closeIv,
      @NonNull ImageView closeStreamIv, @NonNull FrameLayout content,
      @NonNull FrameLayout controlFragmentContainer, @NonNull CountdownView countdownView,
      @NonNull TextView goLiveTv, @NonNull ImageView hdSwitchIv, @NonNull ImageView leftIcon,
      @NonNull TextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewStreamQuality, @NonNull ImageView shareIv,
      @NonNull LinearLayout speedLayout, @NonNull TextView speedTv,
      @NonNull TextView streamLenthTv, @NonNull LinearLayout streamQualityLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ViewsTv = ViewsTv;
    this.activityFeedIv = activityFeedIv;
    this.activityFeedLayout = activityFeedLayout;
    this.avatarImgIv = avatarImgIv;
    this.backTv = backTv;
    this.backTv2 = backTv2;
    this.cameraPreviewSurfaceView = cameraPreviewSurfaceView;
    this.cameraSwitchIv = cameraSwitchIv;
    this.closeIv = closeIv;
    this.closeStreamIv = closeStreamIv;
    this.content = content;
    this.controlFragmentContainer = controlFragmentContainer;
    this.countdownView = countdownView;
    this.goLiveTv = goLiveTv;
    this.hdSwitchIv = hdSwitchIv;
    this.leftIcon = leftIcon;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.recyclerViewStreamQuality = recyclerViewStreamQuality;
    this.shareIv = shareIv;
    this.speedLayout = speedLayout;
    this.speedTv = speedTv;
    this.streamLenthTv = streamLenthTv;
    this.streamQualityLayout = streamQualityLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the exact view passed to bind, so callers can attach it to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityAvStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout params are not derived from a parent and the view is not
    // attached. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityAvStreamingBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityAvStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, and root only supplies layout params here.
    // Attaching is done separately below, so one code path serves both cases.
    View view = inflater.inflate(R.layout.activity_av_streaming, root, false);
    if (attachToRoot) {
      // With attachToRoot true and a null root, this call throws NullPointerException before any
      // binding happens.
      root.addView(view);
    }
    // bind runs after the view is added, so if a required id is missing the exception comes after
    // the hierarchy is already in root.
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_av_streaming.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityAvStreamingBinding bind(@NonNull View view) {
    // Each step writes the id it is about to look up into this variable. After a break, it still
    // holds the id that failed, which is then used for the message.
    int id;
    // Each failed lookup breaks out of this labeled block. The only return sits at its end, so
    // leaving the block always means a view was missing.
    missingId: {
      id = R.id._viewsTv;
      // findChildViewById searches the descendants of view and returns its result typed to the
      // assigned variable. A view that has the id but a different type causes a ClassCastException
      // here, not the missing-id error.
      TextView ViewsTv = ViewBindings.findChildViewById(view, id);
      if (ViewsTv == null) {
        break missingId;
      }

      id = R.id.activity_feedIv;
      ImageView activityFeedIv = ViewBindings.findChildViewById(view, id);
      if (activityFeedIv == null) {
        break missingId;
      }

      id = R.id.activityFeedLayout;
      LinearLayout activityFeedLayout = ViewBindings.findChildViewById(view, id);
      if (activityFeedLayout == null) {
        break missingId;
      }

      id = R.id.avatar_imgIv;
      CircleImageView avatarImgIv = ViewBindings.findChildViewById(view, id);
      if (avatarImgIv == null) {
        break missingId;
      }

      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(view, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.backTv2;
      TextView backTv2 = ViewBindings.findChildViewById(view, id);
      if (backTv2 == null) {
        break missingId;
      }

      id = R.id.cameraPreview_surfaceView;
      // A CameraPreviewFrameView is required like the others; if it is missing, construction stops
      // here and no later ids are checked.
      CameraPreviewFrameView cameraPreviewSurfaceView = ViewBindings.findChildViewById(view, id);
      if (cameraPreviewSurfaceView == null) {
        break missingId;
      }

      id = R.id.camera_switch_Iv;
      ImageView cameraSwitchIv = ViewBindings.findChildViewById(view, id);
      if (cameraSwitchIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(view, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.closeStreamIv;
      ImageView closeStreamIv = ViewBindings.findChildViewById(view, id);
      if (closeStreamIv == null) {
        break missingId;
      }

      // This cast does not go through the missing-id path. A root that is not a FrameLayout fails
      // with ClassCastException instead.
      FrameLayout content = (FrameLayout) view;

      id = R.id.control_fragment_container;
      FrameLayout controlFragmentContainer = ViewBindings.findChildViewById(view, id);
      if (controlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(view, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.goLiveTv;
      TextView goLiveTv = ViewBindings.findChildViewById(view, id);
      if (goLiveTv == null) {
        break missingId;
      }

      id = R.id.hd_switchIv;
      ImageView hdSwitchIv = ViewBindings.findChildViewById(view, id);
      if (hdSwitchIv == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(view, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(view, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is a second RecyclerView with its own id, so both lists must exist in the layout.
      id = R.id.recyclerViewStreamQuality;
      RecyclerView recyclerViewStreamQuality = ViewBindings.findChildViewById(view, id);
      if (recyclerViewStreamQuality == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(view, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(view, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(view, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.stream_lenthTv;
      TextView streamLenthTv = ViewBindings.findChildViewById(view, id);
      if (streamLenthTv == null) {
        break missingId;
      }

      id = R.id.streamQualityLayout;
      LinearLayout streamQualityLayout = ViewBindings.findChildViewById(view, id);
      if (streamQualityLayout == null) {
        break missingId;
      }

      // This is the last lookup. The order of lookups decides which id is reported when several
      // are missing: if both nameTv and shareIv are absent, the message names nameTv, because it
      // is checked first.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as content, so both fields point to
      // one view.
      return new ActivityAvStreamingBinding((FrameLayout) view, ViewsTv, activityFeedIv,
          activityFeedLayout, avatarImgIv, backTv, backTv2, cameraPreviewSurfaceView, cameraSwitchIv,
          closeIv, closeStreamIv, content, controlFragmentContainer, countdownView, goLiveTv,
          hdSwitchIv, leftIcon, nameTv, recyclerView, recyclerViewStreamQuality, shareIv,
          speedLayout, speedTv, streamLenthTv, streamQualityLayout, viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows more
    // than the bare numeric id.
    String missingId = view.getResources().getResourceName(id);
    // This exception carries the name of the first missing id, which helps track the gap back to
    // the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the follow guide layout: a FrameLayout root and four required descendants, which are two
 * text views, a frame layout and a relative layout. inflate creates the tree and calls bind. bind
 * casts the root and then checks the children in a fixed order, stopping at the first one that is
 * absent. The public followGuideLay field and getRoot return the same FrameLayout. Every lookup
 * runs before the constructor, so a binding is created only once all four children exist.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FollowGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout followGuideLay;

  @NonNull
  public final TextView followGuideTxt;

  @NonNull
  public final FrameLayout followLay;

  @NonNull
  public final RelativeLayout followTransLayout;

  @NonNull
  public final TextView guideFollow;

  private FollowGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout followGuideLay,
      @NonNull TextView followGuideTxt, @NonNull FrameLayout followLay,
      @NonNull RelativeLayout followTransLayout, @NonNull TextView guideFollow) {
    this.rootView = rootView;
    this.followGuideLay = followGuideLay;
    this.followGuideTxt = followGuideTxt;
    this.followLay = followLay;
    this.followTransLayout = followTransLayout;
    this.guideFollow = guideFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens through addView, which keeps
    // inflating and attaching as separate steps.
    View root = inflater.inflate(R.layout.follow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      FrameLayout followGuideLay = (FrameLayout) rootView;

      // id is set before each lookup. If both this view and follow_lay were missing, only
      // follow_guide_txt would be reported, because the break happens at the first failure.
      id = R.id.follow_guide_txt;
      TextView followGuideTxt = ViewBindings.findChildViewById(rootView, id);
      if (followGuideTxt == null) {
        break missingId;
      }

      id = R.id.follow_lay;
      FrameLayout followLay = ViewBindings.findChildViewById(rootView, id);
      if (followLay == null) {
        break missingId;
      }

      id = R.id.follow_trans_layout;
      RelativeLayout followTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (followTransLayout == null) {
        break missingId;
      }

      id = R.id.guide_follow;
      TextView guideFollow = ViewBindings.findChildViewById(rootView, id);
      if (guideFollow == null) {
        break missingId;
      }

      return new FollowGuideBinding((FrameLayout) rootView, followGuideLay, followGuideTxt,
          followLay, followTransLayout, guideFollow);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

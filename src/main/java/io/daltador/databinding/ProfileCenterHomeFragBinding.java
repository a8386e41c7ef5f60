/*
 * Binds the profile_center_home_frag layout, whose root is a RelativeLayout, to typed fields for
 * its sixteen child views. Both inflate methods inflate the layout and hand the root to bind, and
 * bind can also take a root inflated elsewhere. bind looks up each child by ID in field order. It
 * returns a holder only if all sixteen exist; otherwise it throws a NullPointerException carrying
 * the resource name of the first absent ID.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * Cannot change once built: all fields are final and are assigned only in the private constructor,
 * which only bind calls.
 */
public final class ProfileCenterHomeFragBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout liveInfoLayout;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final NestedScrollView liveVideoInfoLayout;

  @NonNull
  public final TextView liveWatchingTv;

  @NonNull
  public final LinearLayout popularVideosLayout;

  /**
   * This class only locates the RecyclerView fields; it sets no adapter or layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView popularVideosRecyclerView;

  @NonNull
  public final LinearLayout recentShowAllLayout;

  @NonNull
  public final LinearLayout recentVideosLayout;

  @NonNull
  public final RecyclerView recentVideosRecyclerView;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final LinearLayout showAllLayout;

  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final LinearLayout topmomentsLayout;

  @NonNull
  public final RecyclerView topmomentsRecyclerView;

  @NonNull
  public final LinearLayout topmomentsShowAllLayout;

  /**
   * Private so that every instance comes from bind, where each argument has already been checked
   * against null.
   */
  private ProfileCenterHomeFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull LinearLayout liveInfoLayout,
      @NonNull TextView liveTitleTv, @NonNull NestedScrollView liveVideoInfoLayout,
      @NonNull TextView liveWatchingTv, @NonNull LinearLayout popularVideosLayout,
      @NonNull RecyclerView popularVideosRecyclerView, @NonNull LinearLayout recentShowAllLayout,
      @NonNull LinearLayout recentVideosLayout, @NonNull RecyclerView recentVideosRecyclerView,
      @NonNull ImageView rightIv, @NonNull LinearLayout showAllLayout,
      @NonNull ImageView thumbnailIv, @NonNull LinearLayout topmomentsLayout,
      @NonNull RecyclerView topmomentsRecyclerView,
      @NonNull LinearLayout topmomentsShowAllLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.liveInfoLayout = liveInfoLayout;
    this.liveTitleTv = liveTitleTv;
    this.liveVideoInfoLayout = liveVideoInfoLayout;
    this.liveWatchingTv = liveWatchingTv;
    this.popularVideosLayout = popularVideosLayout;
    this.popularVideosRecyclerView = popularVideosRecyclerView;
    this.recentShowAllLayout = recentShowAllLayout;
    this.recentVideosLayout = recentVideosLayout;
    this.recentVideosRecyclerView = recentVideosRecyclerView;
    this.rightIv = rightIv;
    this.showAllLayout = showAllLayout;
    this.thumbnailIv = thumbnailIv;
    this.topmomentsLayout = topmomentsLayout;
    this.topmomentsRecyclerView = topmomentsRecyclerView;
    this.topmomentsShowAllLayout = topmomentsShowAllLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterHomeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterHomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only, because attachToParent is always
    // false here; attaching is done separately by addView so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.profile_center_home_frag, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterHomeFragBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is updated before each search, so leaving the block by break keeps the failing ID. For
    // example, if emptyLayout through thumbnailIv are all found but topmomentsLayout is missing,
    // id ends as R.id.topmomentsLayout and the two remaining lookups are skipped.
    missingId: {
      id = R.id.emptyLayout;
      // A lookup that finds nothing yields null and breaks out. A match of the wrong class is
      // caught by the implicit cast on assignment and throws ClassCastException instead.
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.liveInfoLayout;
      LinearLayout liveInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoLayout == null) {
        break missingId;
      }

      id = R.id.live_titleTv;
      TextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.liveVideoInfoLayout;
      NestedScrollView liveVideoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoInfoLayout == null) {
        break missingId;
      }

      id = R.id.live_watchingTv;
      TextView liveWatchingTv = ViewBindings.findChildViewById(rootView, id);
      if (liveWatchingTv == null) {
        break missingId;
      }

      id = R.id.popularVideosLayout;
      LinearLayout popularVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularVideosLayout == null) {
        break missingId;
      }

      id = R.id.popularVideosRecyclerView;
      RecyclerView popularVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentShowAllLayout;
      LinearLayout recentShowAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentShowAllLayout == null) {
        break missingId;
      }

      id = R.id.recentVideosLayout;
      LinearLayout recentVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentVideosLayout == null) {
        break missingId;
      }

      id = R.id.recentVideosRecyclerView;
      RecyclerView recentVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.showAllLayout;
      LinearLayout showAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAllLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailIv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.topmomentsLayout;
      LinearLayout topmomentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topmomentsLayout == null) {
        break missingId;
      }

      id = R.id.topmomentsRecyclerView;
      RecyclerView topmomentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topmomentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topmomentsShowAllLayout;
      LinearLayout topmomentsShowAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (topmomentsShowAllLayout == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only here, after every lookup, so a root of
      // another type passes all the searches and then throws ClassCastException.
      return new ProfileCenterHomeFragBinding((RelativeLayout) rootView, emptyLayout,
          liveInfoLayout, liveTitleTv, liveVideoInfoLayout, liveWatchingTv, popularVideosLayout,
          popularVideosRecyclerView, recentShowAllLayout, recentVideosLayout,
          recentVideosRecyclerView, rightIv, showAllLayout, thumbnailIv, topmomentsLayout,
          topmomentsRecyclerView, topmomentsShowAllLayout);
    }
    // Maps the failing numeric ID to its resource name for the exception message, so a missing
    // recentVideosRecyclerView is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

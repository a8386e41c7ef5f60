/*
 * Binds the layout profile_center_videos_frag, turning nineteen child views into final fields on
 * one object. Callers either go through inflate, which builds the tree and hands its root to bind,
 * or call bind directly on a tree they inflated themselves. In both cases bind checks every id in
 * a fixed order and throws on the first one it cannot find, so an instance exists only when all
 * nineteen views are present. The video and replay sides each have a layout, a part layout, two
 * recycler views under different ids and a SmartRefreshLayout.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class ProfileCenterVideosFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout categoryChooseLayout;

  @NonNull
  public final TextView categoryChooseText;

  @NonNull
  public final ScrollView defaultLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final LinearLayout replayPartLayout;

  @NonNull
  public final RecyclerView replayRecyclerView;

  /**
   * Looked up by R.id.replay_recycler_view, a separate id from the R.id.replayRecyclerView behind
   * replayRecyclerView; the 1 suffix only keeps the two field names apart, and both views must be
   * present.
   */
  @NonNull
  public final RecyclerView replayRecyclerView1;

  @NonNull
  public final SmartRefreshLayout replayRefreshLayout;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final LinearLayout showAllLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout videoPartLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Looked up by R.id.video_recycler_view, separate from the R.id.videoRecyclerView behind
   * videoRecyclerView, so both must exist in the layout.
   */
  @NonNull
  public final RecyclerView videoRecyclerView1;

  @NonNull
  public final SmartRefreshLayout videoRefreshLayout;

  @NonNull
  public final LinearLayout videoShowAllLayout;

  /**
   * Private so that instances come only from bind, which passes non-null views; the parameter
   * order must match the call at the end of bind, and since several parameters share a type, a
   * swap would still compile.
   */
  private ProfileCenterVideosFragBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout categoryChooseLayout, @NonNull TextView categoryChooseText,
      @NonNull ScrollView defaultLayout, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyTitleTv, @NonNull LinearLayout replayLayout,
      @NonNull LinearLayout replayPartLayout, @NonNull RecyclerView replayRecyclerView,
      @NonNull RecyclerView replayRecyclerView1, @NonNull SmartRefreshLayout replayRefreshLayout,
      @NonNull ImageView rightIv, @NonNull LinearLayout showAllLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout videoLayout, @NonNull LinearLayout videoPartLayout,
      @NonNull RecyclerView videoRecyclerView, @NonNull RecyclerView videoRecyclerView1,
      @NonNull SmartRefreshLayout videoRefreshLayout,
      @NonNull LinearLayout videoShowAllLayout) {
    this.rootView = rootView;
    this.categoryChooseLayout = categoryChooseLayout;
    this.categoryChooseText = categoryChooseText;
    this.defaultLayout = defaultLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTitleTv = emptyTitleTv;
    this.replayLayout = replayLayout;
    this.replayPartLayout = replayPartLayout;
    this.replayRecyclerView = replayRecyclerView;
    this.replayRecyclerView1 = replayRecyclerView1;
    this.replayRefreshLayout = replayRefreshLayout;
    this.rightIv = rightIv;
    this.showAllLayout = showAllLayout;
    this.titleTv = titleTv;
    this.videoLayout = videoLayout;
    this.videoPartLayout = videoPartLayout;
    this.videoRecyclerView = videoRecyclerView;
    this.videoRecyclerView1 = videoRecyclerView1;
    this.videoRefreshLayout = videoRefreshLayout;
    this.videoShowAllLayout = videoShowAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterVideosFragBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, so pass the real container
    // through the three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterVideosFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false here still resolves layout params against the
    // parent, while attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.profile_center_videos_frag, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterVideosFragBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break out of this labelled block leaves id set
    // to the first view that could not be found, and later lookups are skipped.
    missingId: {
      id = R.id.categoryChooseLayout;
      RoundLinearLayout categoryChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooseLayout == null) {
        break missingId;
      }

      id = R.id.categoryChooseText;
      TextView categoryChooseText = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooseText == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      ScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitleTv;
      TextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.replayLayout;
      LinearLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.replayPartLayout;
      LinearLayout replayPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayPartLayout == null) {
        break missingId;
      }

      id = R.id.replayRecyclerView;
      RecyclerView replayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replayRecyclerView == null) {
        break missingId;
      }

      // This id uses underscores, unlike the camelCase ids around it, so it has to match the
      // layout's spelling exactly, not the field name.
      id = R.id.replay_recycler_view;
      RecyclerView replayRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (replayRecyclerView1 == null) {
        break missingId;
      }

      // The refresh layouts use the mixed ids replayRefresh_layout and videoRefresh_layout; the
      // field names drop the underscore, but the lookup must use the id as written.
      id = R.id.replayRefresh_layout;
      SmartRefreshLayout replayRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayRefreshLayout == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoPartLayout;
      LinearLayout videoPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPartLayout == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.videoRefresh_layout;
      SmartRefreshLayout videoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.videoShowAllLayout;
      LinearLayout videoShowAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShowAllLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown; the
      // arguments follow the constructor's parameter order.
      return new ProfileCenterVideosFragBinding((LinearLayout) rootView, categoryChooseLayout,
          categoryChooseText, defaultLayout, emptyLayout, emptyTitleTv, replayLayout,
          replayPartLayout, replayRecyclerView, replayRecyclerView1, replayRefreshLayout, rightIv,
          showAllLayout, titleTv, videoLayout, videoPartLayout, videoRecyclerView,
          videoRecyclerView1, videoRefreshLayout, videoShowAllLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view, e.g. "Missing required view with ID: io.daltador:id/videoRefresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout that lacks a
    // view, so code that catches it cannot tell this case from an ordinary null dereference by
    // type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

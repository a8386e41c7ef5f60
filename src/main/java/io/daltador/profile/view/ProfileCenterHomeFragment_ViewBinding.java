/*
 * Binds the views of ProfileCenterHomeFragment's layout into the fragment's fields and sends
 * clicks on three "show all" layouts to its onViewClicked, then undoes all of it in unbind. The
 * constructor looks up every view by id under the given root and fails at once if one is absent.
 * It keeps the three clickable views itself so that unbind can detach their listeners. The
 * constructor needs the layout to exist already, and unbind may run only once after it, because a
 * second call throws.
 */
package io.daltador.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ProfileCenterHomeFragment_ViewBinding implements Unbinder {
  private ProfileCenterHomeFragment target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * remove their listeners after it has nulled the target.
   */
  private View showAllLayoutView;

  private View recentShowAllLayoutView;

  private View topmomentsShowAllLayoutView;

  public ProfileCenterHomeFragment_ViewBinding(final ProfileCenterHomeFragment target, View source
      ) {
    this.target = target;

    // Each lookup throws when the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error, so a layout lacking any of these ids
    // fails here rather than later with a null field.
    target.popularVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularVideosRecyclerView, "field 'popularVideosRecyclerView'", RecyclerView.class);
    target.recentVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentVideosRecyclerView, "field 'recentVideosRecyclerView'", RecyclerView.class);
    target.topmomentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.topmomentsRecyclerView, "field 'topmomentsRecyclerView'", RecyclerView.class);
    target.topmomentsLayout = Utils.findRequiredViewAsType(source, R.id.topmomentsLayout, "field 'topmomentsLayout'", LinearLayout.class);
    target.liveInfoLayout = Utils.findRequiredViewAsType(source, R.id.liveInfoLayout, "field 'liveInfoLayout'", LinearLayout.class);
    target.thumbnailIv = Utils.findRequiredViewAsType(source, R.id.thumbnailIv, "field 'thumbnailIv'", ImageView.class);
    target.live_titleTv = Utils.findRequiredViewAsType(source, R.id.live_titleTv, "field 'live_titleTv'", TextView.class);
    target.live_watchingTv = Utils.findRequiredViewAsType(source, R.id.live_watchingTv, "field 'live_watchingTv'", TextView.class);
    target.popularVideosLayout = Utils.findRequiredViewAsType(source, R.id.popularVideosLayout, "field 'popularVideosLayout'", LinearLayout.class);
    target.recentVideosLayout = Utils.findRequiredViewAsType(source, R.id.recentVideosLayout, "field 'recentVideosLayout'", LinearLayout.class);
    target.liveVideoInfoLayout = Utils.findRequiredViewAsType(source, R.id.liveVideoInfoLayout, "field 'liveVideoInfoLayout'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    View view;
    // These three views get both a field and a click listener, so the lookup text names the method
    // too; findRequiredView does the presence check and castView then does the type check.
    view = Utils.findRequiredView(source, R.id.showAllLayout, "field 'showAllLayout' and method 'onViewClicked'");
    target.showAllLayout = Utils.castView(view, R.id.showAllLayout, "field 'showAllLayout'", LinearLayout.class);
    showAllLayoutView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has
    // re-enabled clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts call the same handler, and the fragment tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recentShowAllLayout, "field 'recentShowAllLayout' and method 'onViewClicked'");
    target.recentShowAllLayout = Utils.castView(view, R.id.recentShowAllLayout, "field 'recentShowAllLayout'", LinearLayout.class);
    recentShowAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topmomentsShowAllLayout, "field 'topmomentsShowAllLayout' and method 'onViewClicked'");
    target.topmomentsShowAllLayout = Utils.castView(view, R.id.topmomentsShowAllLayout, "field 'topmomentsShowAllLayout'", LinearLayout.class);
    topmomentsShowAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCenterHomeFragment target = this.target;
    // Because target is cleared before anything else, a second unbind hits this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popularVideosRecyclerView = null;
    target.recentVideosRecyclerView = null;
    target.topmomentsRecyclerView = null;
    target.topmomentsLayout = null;
    target.liveInfoLayout = null;
    target.thumbnailIv = null;
    target.live_titleTv = null;
    target.live_watchingTv = null;
    target.popularVideosLayout = null;
    target.recentVideosLayout = null;
    target.liveVideoInfoLayout = null;
    target.emptyLayout = null;
    target.showAllLayout = null;
    target.recentShowAllLayout = null;
    target.topmomentsShowAllLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable after unbind.
    showAllLayoutView.setOnClickListener(null);
    showAllLayoutView = null;
    recentShowAllLayoutView.setOnClickListener(null);
    recentShowAllLayoutView = null;
    topmomentsShowAllLayoutView.setOnClickListener(null);
    topmomentsShowAllLayoutView = null;
  }
}

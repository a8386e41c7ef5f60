/*
 * Connects a ProfileCenterOverVideosFragment to views in its inflated layout and sends clicks on
 * three of those views to the fragment's onViewClicked method. The constructor looks up each view
 * by id in the source view and casts it where the fragment field needs a specific type. It also
 * keeps the three clickable views in its own fields so their listeners can be removed later.
 * unbind undoes all of this and works only once per binding.
 */
package io.daltador.profile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class ProfileCenterOverVideosFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null means the bindings are already cleared, so a second unbind
   * throws.
   */
  private ProfileCenterOverVideosFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View showAllLayoutView;

  private View videoShowAllLayoutView;

  private View categoryChooseLayoutView;

  public ProfileCenterOverVideosFragment_ViewBinding(final ProfileCenterOverVideosFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the description string names the field in that error.
    target.replayRecyclerView = Utils.findRequiredViewAsType(source, R.id.replayRecyclerView, "field 'replayRecyclerView'", RecyclerView.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    target.replay_recycler_view = Utils.findRequiredViewAsType(source, R.id.replay_recycler_view, "field 'replay_recycler_view'", RecyclerView.class);
    target.video_recycler_view = Utils.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'video_recycler_view'", RecyclerView.class);
    target.categoryChooseText = Utils.findRequiredViewAsType(source, R.id.categoryChooseText, "field 'categoryChooseText'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", ScrollView.class);
    target.replayLayout = Utils.findRequiredViewAsType(source, R.id.replayLayout, "field 'replayLayout'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
    target.replayRefresh_layout = Utils.findRequiredViewAsType(source, R.id.replayRefresh_layout, "field 'replayRefresh_layout'", SmartRefreshLayout.class);
    target.videoRefresh_layout = Utils.findRequiredViewAsType(source, R.id.videoRefresh_layout, "field 'videoRefresh_layout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.emptyTitleTv = Utils.findRequiredViewAsType(source, R.id.emptyTitleTv, "field 'emptyTitleTv'", TextView.class);
    target.replayPartLayout = Utils.findRequiredViewAsType(source, R.id.replayPartLayout, "field 'replayPartLayout'", LinearLayout.class);
    target.videoPartLayout = Utils.findRequiredViewAsType(source, R.id.videoPartLayout, "field 'videoPartLayout'", LinearLayout.class);
    // One lookup feeds both the field and the listener, so the description names both uses for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.showAllLayout, "field 'showAllLayout' and method 'onViewClicked'");
    target.showAllLayout = Utils.castView(view, R.id.showAllLayout, "field 'showAllLayout'", LinearLayout.class);
    showAllLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same handler, so the fragment must tell them apart by
        // the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoShowAllLayout, "field 'videoShowAllLayout' and method 'onViewClicked'");
    target.videoShowAllLayout = Utils.castView(view, R.id.videoShowAllLayout, "field 'videoShowAllLayout'", LinearLayout.class);
    videoShowAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view gets a click listener but no fragment field, so categoryChooseLayoutView is the
    // only reference to it for unbinding.
    view = Utils.findRequiredView(source, R.id.categoryChooseLayout, "method 'onViewClicked'");
    categoryChooseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCenterOverVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.replayRecyclerView = null;
    target.videoRecyclerView = null;
    target.replay_recycler_view = null;
    target.video_recycler_view = null;
    target.categoryChooseText = null;
    target.defaultLayout = null;
    target.replayLayout = null;
    target.videoLayout = null;
    target.replayRefresh_layout = null;
    target.videoRefresh_layout = null;
    target.emptyLayout = null;
    target.emptyTitleTv = null;
    target.replayPartLayout = null;
    target.videoPartLayout = null;
    target.showAllLayout = null;
    target.videoShowAllLayout = null;

    // The listeners capture target, so detaching them stops these views from keeping the fragment
    // reachable.
    showAllLayoutView.setOnClickListener(null);
    showAllLayoutView = null;
    videoShowAllLayoutView.setOnClickListener(null);
    videoShowAllLayoutView = null;
    categoryChooseLayoutView.setOnClickListener(null);
    categoryChooseLayoutView = null;
  }
}

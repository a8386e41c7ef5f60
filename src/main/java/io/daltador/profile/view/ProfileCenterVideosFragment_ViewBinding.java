/*
 * Copies the views of an inflated fragment layout into fields of a ProfileCenterVideosFragment and
 * sends clicks on three of those views to its onViewClicked method. The constructor looks up each
 * view by id in source and casts it to the field's type. Butterknife's Utils throws if a required
 * id is missing or has the wrong type, so the layout must contain every id used here. The three
 * clickable views are kept in this object so that unbind can remove their listeners. Call unbind
 * once after the constructor; a second call throws.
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

public class ProfileCenterVideosFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null to mark the bindings as cleared.
   */
  private ProfileCenterVideosFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View showAllLayoutView;

  private View videoShowAllLayoutView;

  private View categoryChooseLayoutView;

  public ProfileCenterVideosFragment_ViewBinding(final ProfileCenterVideosFragment target,
      View source) {
    this.target = target;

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
    // One local variable is reused for each of the three views that get a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.showAllLayout, "field 'showAllLayout' and method 'onViewClicked'");
    target.showAllLayout = Utils.castView(view, R.id.showAllLayout, "field 'showAllLayout'", LinearLayout.class);
    showAllLayoutView = view;
    // Butterknife's debouncing listener ignores a click that follows another before it re-enables,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, so the fragment has to tell them apart by the
        // clicked view's id.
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
    // Only a listener is bound here; the fragment gets no field for this view, so it is reachable
    // only through the click argument.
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
    ProfileCenterVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails on the check above.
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

    // Each listener holds the fragment, so removing it stops clicks after unbind from calling into
    // a fragment whose fields are now null.
    showAllLayoutView.setOnClickListener(null);
    showAllLayoutView = null;
    videoShowAllLayoutView.setOnClickListener(null);
    videoShowAllLayoutView = null;
    categoryChooseLayoutView.setOnClickListener(null);
    categoryChooseLayoutView = null;
  }
}

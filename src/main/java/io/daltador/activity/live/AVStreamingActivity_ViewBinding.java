/*
 * Binds AVStreamingActivity's live-stream screen to the activity's fields: the countdown, the
 * go-live button, viewer info, the speed display, the pager, two recycler lists, the close buttons
 * and the activity feed. Clicks on nine views go to the activity's single onViewClicked, which
 * tells them apart by the view it receives. The constructor does every lookup up front, so one
 * missing id fails the whole bind. unbind undoes the binding by clearing the fields and detaching
 * each listener, and may be called only once.
 */
package io.daltador.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;
import io.daltador.activity.live.customview.CountdownView;

public class AVStreamingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private AVStreamingActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener, including the
   * views that have no field in the activity.
   */
  private View goLiveTvView;

  private View closeStreamIvView;

  private View closeIvView;

  private View shareIvView;

  private View backTvView;

  private View backTv2View;

  private View activityFeedIvView;

  private View hdSwitchIvView;

  private View cameraSwitchIvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * first.
   */
  public AVStreamingActivity_ViewBinding(AVStreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AVStreamingActivity_ViewBinding(final AVStreamingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into the matching private field before
    // the next lookup overwrites it.
    View view;
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    // Found as a plain View first because one lookup serves both the goLiveTv field and the
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.goLiveTv, "field 'goLiveTv' and method 'onViewClicked'");
    target.goLiveTv = Utils.castView(view, R.id.goLiveTv, "field 'goLiveTv'", TextView.class);
    goLiveTvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target._viewsTv = Utils.findRequiredViewAsType(source, R.id._viewsTv, "field '_viewsTv'", TextView.class);
    target.avatar_imgIv = Utils.findRequiredViewAsType(source, R.id.avatar_imgIv, "field 'avatar_imgIv'", ImageView.class);
    target.stream_lenthTv = Utils.findRequiredViewAsType(source, R.id.stream_lenthTv, "field 'stream_lenthTv'", TextView.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speedLayout, "field 'speedLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.recyclerViewStreamQuality = Utils.findRequiredViewAsType(source, R.id.recyclerViewStreamQuality, "field 'recyclerViewStreamQuality'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both close icons are fields as well as click targets, so they are bound the same way as
    // goLiveTv.
    view = Utils.findRequiredView(source, R.id.closeStreamIv, "field 'closeStreamIv' and method 'onViewClicked'");
    target.closeStreamIv = Utils.castView(view, R.id.closeStreamIv, "field 'closeStreamIv'", ImageView.class);
    closeStreamIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.activityFeedLayout = Utils.findRequiredViewAsType(source, R.id.activityFeedLayout, "field 'activityFeedLayout'", LinearLayout.class);
    // From here on the click targets (share, both back views, activity feed, HD switch and camera
    // switch) have no activity field; only the private reference keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.shareIv, "method 'onViewClicked'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTv2, "method 'onViewClicked'");
    backTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_feedIv, "method 'onViewClicked'");
    activityFeedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_switchIv, "method 'onViewClicked'");
    hdSwitchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_switch_Iv, "method 'onViewClicked'");
    cameraSwitchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AVStreamingActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind.
    target.countdownView = null;
    target.goLiveTv = null;
    target.nameTv = null;
    target._viewsTv = null;
    target.avatar_imgIv = null;
    target.stream_lenthTv = null;
    target.speedLayout = null;
    target.mViewPager = null;
    target.recyclerViewStreamQuality = null;
    target.recyclerView = null;
    target.closeStreamIv = null;
    target.closeIv = null;
    target.speedTv = null;
    target.activityFeedLayout = null;

    // Listeners are removed too, so these views, if still alive, cannot call onViewClicked on the
    // released activity.
    goLiveTvView.setOnClickListener(null);
    goLiveTvView = null;
    closeStreamIvView.setOnClickListener(null);
    closeStreamIvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    backTv2View.setOnClickListener(null);
    backTv2View = null;
    activityFeedIvView.setOnClickListener(null);
    activityFeedIvView = null;
    hdSwitchIvView.setOnClickListener(null);
    hdSwitchIvView = null;
    cameraSwitchIvView.setOnClickListener(null);
    cameraSwitchIvView = null;
  }
}

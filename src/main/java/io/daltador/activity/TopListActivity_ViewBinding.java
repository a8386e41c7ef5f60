// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import io.daltador.R;
import io.daltador.widget.ColorClipTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TopListActivity's leaderboard screen: podium images and texts for the top three, a second
 * profile block, tab layout, pager and app bar. Seven click targets go to onViewClicked, which
 * distinguishes them by id. Every lookup is required, so a layout lacking any of these ids makes
 * the constructor throw. The one-argument form needs the content view already set. unbind nulls
 * all thirty-three fields and seven listeners, and throws if called again.
 */
public class TopListActivity_ViewBinding implements Unbinder {
  private TopListActivity target;

  /**
   * Holders for the seven click-only views, used solely by unbind. None of these views is exposed
   * to the activity as a field.
   */
  private View view7f0a0857;

  private View view7f0a0866;

  private View view7f0a0861;

  private View view7f0a0868;

  private View view7f0a086a;

  private View view7f0a086d;

  private View view7f0a0870;

  @UiThread
  public TopListActivity_ViewBinding(TopListActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopListActivity_ViewBinding(final TopListActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups come first and click targets after. A failure part-way leaves earlier fields
    // set and later ones unset, since the exception aborts the constructor.
    target.top1IV = Utils.findRequiredViewAsType(source, R.id.top1IV, "field 'top1IV'", ImageView.class);
    target.displayName1TV = Utils.findRequiredViewAsType(source, R.id.displayName1TV, "field 'displayName1TV'", TextView.class);
    target.avatar1IV = Utils.findRequiredViewAsType(source, R.id.avatar1IV, "field 'avatar1IV'", ImageView.class);
    target.top1TV = Utils.findRequiredViewAsType(source, R.id.top1TV, "field 'top1TV'", TextView.class);
    target.amount1TV = Utils.findRequiredViewAsType(source, R.id.amount1TV, "field 'amount1TV'", TextView.class);
    target.top2IV = Utils.findRequiredViewAsType(source, R.id.top2IV, "field 'top2IV'", ImageView.class);
    target.top2TV = Utils.findRequiredViewAsType(source, R.id.top2TV, "field 'top2TV'", TextView.class);
    target.top3IV = Utils.findRequiredViewAsType(source, R.id.top3IV, "field 'top3IV'", ImageView.class);
    target.top3TV = Utils.findRequiredViewAsType(source, R.id.top3TV, "field 'top3TV'", TextView.class);
    target.topTV = Utils.findRequiredViewAsType(source, R.id.topTV, "field 'topTV'", TextView.class);
    // The tab layout is checked to be a ColorClipTabLayout, so the layout file must use that class
    // for this id, not a plain TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ColorClipTabLayout.class);
    // The pager is bound as a plain ViewPager; pairing it with tabLayout is up to the activity.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.userName2Tv = Utils.findRequiredViewAsType(source, R.id.userName2Tv, "field 'userName2Tv'", TextView.class);
    target.rank2TV = Utils.findRequiredViewAsType(source, R.id.rank2TV, "field 'rank2TV'", TextView.class);
    target.avatarFrame2Iv = Utils.findRequiredViewAsType(source, R.id.avatarFrame2Iv, "field 'avatarFrame2Iv'", ImageView.class);
    target.headFrame2Iv = Utils.findRequiredViewAsType(source, R.id.headFrame2Iv, "field 'headFrame2Iv'", ImageView.class);
    target.reward2Iv = Utils.findRequiredViewAsType(source, R.id.reward2Iv, "field 'reward2Iv'", ImageView.class);
    target.reward2Tv = Utils.findRequiredViewAsType(source, R.id.reward2Tv, "field 'reward2Tv'", TextView.class);
    target.reward2Layout = Utils.findRequiredViewAsType(source, R.id.reward2Layout, "field 'reward2Layout'", LinearLayout.class);
    target.chest2Iv = Utils.findRequiredViewAsType(source, R.id.chest2Iv, "field 'chest2Iv'", ImageView.class);
    target.amount2TV = Utils.findRequiredViewAsType(source, R.id.amount2TV, "field 'amount2TV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.avatar2IV = Utils.findRequiredViewAsType(source, R.id.avatar2IV, "field 'avatar2IV'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.liveTv1 = Utils.findRequiredViewAsType(source, R.id.liveTv1, "field 'liveTv1'", TextView.class);
    target.liveTv2 = Utils.findRequiredViewAsType(source, R.id.liveTv2, "field 'liveTv2'", TextView.class);
    target.liveTv3 = Utils.findRequiredViewAsType(source, R.id.liveTv3, "field 'liveTv3'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // appBarLayout is the material AppBarLayout and is only bound here, with no listener.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // backTV has no activity field; its click is the only binding it gets.
    view = Utils.findRequiredView(source, R.id.backTV, "method 'onViewClicked'");
    view7f0a0857 = view;
    // Each listener is debounced by Butter Knife across all such listeners, so a fast second tap
    // on another target is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLayout, "method 'onViewClicked'");
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qaIv, "method 'onViewClicked'");
    view7f0a0861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLoginTv, "method 'onViewClicked'");
    view7f0a0868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top1Layout, top2Layout and top3Layout are the tappable podium entries. Their inner views are
    // bound above as separate fields.
    view = Utils.findRequiredView(source, R.id.top1Layout, "method 'onViewClicked'");
    view7f0a086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top2Layout, "method 'onViewClicked'");
    view7f0a086d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top3Layout, "method 'onViewClicked'");
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets fields be cleared after this.target is nulled. A repeat unbind then
    // throws on the null check.
    TopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity keeps no
    // references to the old views.
    target.top1IV = null;
    target.displayName1TV = null;
    target.avatar1IV = null;
    target.top1TV = null;
    target.amount1TV = null;
    target.top2IV = null;
    target.top2TV = null;
    target.top3IV = null;
    target.top3TV = null;
    target.topTV = null;
    target.tabLayout = null;
    target.view_pager = null;
    target.topLayout = null;
    target.userName2Tv = null;
    target.rank2TV = null;
    target.avatarFrame2Iv = null;
    target.headFrame2Iv = null;
    target.reward2Iv = null;
    target.reward2Tv = null;
    target.reward2Layout = null;
    target.chest2Iv = null;
    target.amount2TV = null;
    target.timeTV = null;
    target.avatar2IV = null;
    target.layout1 = null;
    target.layout2 = null;
    target.titleLayout = null;
    target.liveTv1 = null;
    target.liveTv2 = null;
    target.liveTv3 = null;
    target.layout3 = null;
    target.titleTV = null;
    target.appBarLayout = null;

    // Removes each click listener before dropping the view, so the detached views no longer point
    // back at the activity.
    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a0861.setOnClickListener(null);
    view7f0a0861 = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a086a.setOnClickListener(null);
    view7f0a086a = null;
    view7f0a086d.setOnClickListener(null);
    view7f0a086d = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
  }
}

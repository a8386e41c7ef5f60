/*
 * Connects ProfileCenterFragment's annotated view fields to the views found under a root view and
 * routes the close button's clicks to onViewClicked. unbind reverses all of it, nulling every
 * field and detaching the click listener. The fragment's other code may touch those fields only
 * between construction and unbind.
 */
package io.daltador.profile.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public class ProfileCenterFragment_ViewBinding implements Unbinder {
  private ProfileCenterFragment target;

  private View titleFinishView;

  /**
   * Each lookup throws with the quoted field or method description if the id is absent or the view
   * has another type, so a layout change surfaces here at bind time.
   */
  public ProfileCenterFragment_ViewBinding(final ProfileCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLay = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mTabLay'", TabLayout.class);
    target.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.followIv, "field 'followIv'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
    target.sub_layout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'sub_layout'", LinearLayout.class);
    target.subIv = Utils.findRequiredViewAsType(source, R.id.subIv, "field 'subIv'", ImageView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.subTv, "field 'subTv'", TextView.class);
    target.avatar_liveTv = Utils.findRequiredViewAsType(source, R.id.avatar_liveTv, "field 'avatar_liveTv'", TextView.class);
    target.avatar_layout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatar_layout'", RelativeLayout.class);
    target.free_month_tag_tv = Utils.findRequiredViewAsType(source, R.id.free_month_tag_tv, "field 'free_month_tag_tv'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_info, "field 'mImgAvatar'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
    target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'mTxtFollower'", TextView.class);
    target.follow_subscribe_layout = Utils.findRequiredViewAsType(source, R.id.follow_subscribe_layout, "field 'follow_subscribe_layout'", LinearLayout.class);
    target.sub_frameLayout = Utils.findRequiredViewAsType(source, R.id.sub_frameLayout, "field 'sub_frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    titleFinishView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap posts only one close
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * May run only once: the first call clears target, and any later call throws. Nulling the fields
   * stops the fragment from holding views after they are torn down.
   */
  @Override
  public void unbind() {
    ProfileCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLay = null;
    target.follow_layout = null;
    target.followIv = null;
    target.followTv = null;
    target.sub_layout = null;
    target.subIv = null;
    target.subTv = null;
    target.avatar_liveTv = null;
    target.avatar_layout = null;
    target.free_month_tag_tv = null;
    target.mImgAvatar = null;
    target.mVerified = null;
    target.mTxtName = null;
    target.mTxtFollower = null;
    target.follow_subscribe_layout = null;
    target.sub_frameLayout = null;

    // Removing the listener breaks the link from the view back to the fragment before the
    // reference is dropped.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}

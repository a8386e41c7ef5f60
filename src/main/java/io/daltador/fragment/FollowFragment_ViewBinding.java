/*
 * Wires FollowFragment's fields to its layout: the constructor finds each of the ten annotated
 * views by id in the inflated source view and assigns it with its type checked. unbind sets them
 * all back to null. No click listeners are set here, because FollowFragment attaches its own in
 * initView. Code that runs after unbind, such as the NSFW event handler, must therefore expect
 * null fields.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here rather than leaving
   * a field null.
   */
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayRefresh'", SmartRefreshLayout.class);
    target.mRVFollow = Utils.findRequiredViewAsType(source, R.id.recycler_follow, "field 'mRVFollow'", RecyclerView.class);
    target.mRVRecmd = Utils.findRequiredViewAsType(source, R.id.recycler_recmd, "field 'mRVRecmd'", RecyclerView.class);
    target.mTxtRecmd = Utils.findRequiredViewAsType(source, R.id.recmd_txt, "field 'mTxtRecmd'", TextView.class);
    target.mLayClip = Utils.findRequiredView(source, R.id.clip_lay, "field 'mLayClip'");
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.clip_thumb, "field 'mImgThumb'", ImageView.class);
    target.mImgMore = Utils.findRequiredViewAsType(source, R.id.avatar_more, "field 'mImgMore'", ImageView.class);
    target.mImgAvatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'mImgAvatar1'", ImageView.class);
    target.mImgAvatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'mImgAvatar2'", ImageView.class);
    target.mImgAvatar3 = Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'mImgAvatar3'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment object itself may still
    // be alive.
    target.mLayRefresh = null;
    target.mRVFollow = null;
    target.mRVRecmd = null;
    target.mTxtRecmd = null;
    target.mLayClip = null;
    target.mImgThumb = null;
    target.mImgMore = null;
    target.mImgAvatar1 = null;
    target.mImgAvatar2 = null;
    target.mImgAvatar3 = null;
  }
}

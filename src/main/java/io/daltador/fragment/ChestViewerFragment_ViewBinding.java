/*
 * Binds the chest viewer's layout views into fields of a ChestViewerFragment and clears them
 * again. The constructor looks up each view id in the given source view and assigns it to the
 * matching target field. unbind nulls every one of those fields and drops the target reference.
 * Callers construct it once the layout exists and call unbind at most once, when those views go
 * away.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.daltador.R;

import pl.droidsonroids.gif.GifImageView;

public class ChestViewerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ChestViewerFragment target;

  public ChestViewerFragment_ViewBinding(ChestViewerFragment target, View source) {
    this.target = target;

    // Each Butterknife lookup throws if the id is absent from source, and the AsType variants also
    // check the view's class. So a layout missing any of these fifteen views fails here rather
    // than leaving a null field to fail later.
    target.mLayValue = Utils.findRequiredView(source, R.id.value_lay, "field 'mLayValue'");
    target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mTxtValue'", TextView.class);
    target.mChest = Utils.findRequiredViewAsType(source, R.id.chest, "field 'mChest'", GifImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTxtContent'", TextView.class);
    target.mTxtFollowTips = Utils.findRequiredViewAsType(source, R.id.follow_tips, "field 'mTxtFollowTips'", TextView.class);
    target.banned_tips = Utils.findRequiredViewAsType(source, R.id.banned_tips, "field 'banned_tips'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPartnerBuff = Utils.findRequiredView(source, R.id.partner_buff_lay, "field 'mPartnerBuff'");
    target.mImgPartnerBuff = Utils.findRequiredViewAsType(source, R.id.buff_img, "field 'mImgPartnerBuff'", ImageView.class);
    target.mTxtPartnerBuff = Utils.findRequiredViewAsType(source, R.id.partner_buff_txt, "field 'mTxtPartnerBuff'", TextView.class);
    target.mEventBuff = Utils.findRequiredView(source, R.id.event_buff_lay, "field 'mEventBuff'");
    target.mTxtEventBuff = Utils.findRequiredViewAsType(source, R.id.event_buff_txt, "field 'mTxtEventBuff'", TextView.class);
    target.mLayCollect = Utils.findRequiredView(source, R.id.collect_lay, "field 'mLayCollect'");
    target.mBtnCollect = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'mBtnCollect'", Button.class);
  }

  @Override
  public void unbind() {
    ChestViewerFragment target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
    target.mLayValue = null;
    target.mTxtValue = null;
    target.mChest = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtFollowTips = null;
    target.banned_tips = null;
    target.mProgressBar = null;
    target.mPartnerBuff = null;
    target.mImgPartnerBuff = null;
    target.mTxtPartnerBuff = null;
    target.mEventBuff = null;
    target.mTxtEventBuff = null;
    target.mLayCollect = null;
    target.mBtnCollect = null;
  }
}

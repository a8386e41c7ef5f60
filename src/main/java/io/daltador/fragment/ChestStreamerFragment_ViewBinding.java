/*
 * Connects ChestStreamerFragment's view fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field, checking its type where the field needs one. unbind nulls those same fields and drops the
 * target, so the fragment holds no views afterwards.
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

public class ChestStreamerFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null once bindings are cleared.
   */
  private ChestStreamerFragment target;

  /**
   * Each lookup is required: a missing id or wrong view type fails at once, with the quoted field
   * name in the error message, instead of leaving a null field.
   */
  public ChestStreamerFragment_ViewBinding(ChestStreamerFragment target, View source) {
    this.target = target;

    target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mTxtValue'", TextView.class);
    target.mChest = Utils.findRequiredViewAsType(source, R.id.chest, "field 'mChest'", GifImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTxtContent'", TextView.class);
    target.mLayDistribute = Utils.findRequiredView(source, R.id.distribute_lay, "field 'mLayDistribute'");
    target.mTxtTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTxtTimer'", TextView.class);
    target.mBtnOpen = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'mBtnOpen'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPartnerBuff = Utils.findRequiredView(source, R.id.partner_buff_lay, "field 'mPartnerBuff'");
    target.mImgPartnerBuff = Utils.findRequiredViewAsType(source, R.id.buff_img, "field 'mImgPartnerBuff'", ImageView.class);
    target.mTxtPartnerBuff = Utils.findRequiredViewAsType(source, R.id.partner_buff_txt, "field 'mTxtPartnerBuff'", TextView.class);
    target.mEventBuff = Utils.findRequiredView(source, R.id.event_buff_lay, "field 'mEventBuff'");
    target.mTxtEventBuff = Utils.findRequiredViewAsType(source, R.id.event_buff_txt, "field 'mTxtEventBuff'", TextView.class);
    target.mLayTips = Utils.findRequiredView(source, R.id.tips_lay, "field 'mLayTips'");
    target.mTipsOpen1 = Utils.findRequiredViewAsType(source, R.id.open_tips1, "field 'mTipsOpen1'", TextView.class);
    target.mTipsOpen2 = Utils.findRequiredViewAsType(source, R.id.open_tips2, "field 'mTipsOpen2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChestStreamerFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mTxtValue = null;
    target.mChest = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mLayDistribute = null;
    target.mTxtTimer = null;
    target.mBtnOpen = null;
    target.mProgressBar = null;
    target.mPartnerBuff = null;
    target.mImgPartnerBuff = null;
    target.mTxtPartnerBuff = null;
    target.mEventBuff = null;
    target.mTxtEventBuff = null;
    target.mLayTips = null;
    target.mTipsOpen1 = null;
    target.mTipsOpen2 = null;
  }
}

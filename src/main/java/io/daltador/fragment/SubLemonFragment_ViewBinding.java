/*
 * Wires SubLemonFragment to its layout: the constructor looks up each required view by id and
 * assigns it to the matching field of the fragment. It also attaches a debouncing click listener
 * on the close view that forwards to the fragment's onClick. unbind reverses this by clearing the
 * fields and the listener, and it may run only once.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SubLemonFragment_ViewBinding implements Unbinder {
  private SubLemonFragment target;

  /**
   * Kept so unbind can detach the listener that the constructor attached.
   */
  private View closeView;

  public SubLemonFragment_ViewBinding(final SubLemonFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the layout lacks that id.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'mTxtTip1'", TextView.class);
    target.mTxtTip5 = Utils.findRequiredViewAsType(source, R.id.tip5, "field 'mTxtTip5'", TextView.class);
    target.mTxtTip6 = Utils.findRequiredViewAsType(source, R.id.tip6, "field 'mTxtTip6'", TextView.class);
    target.mTxtTip7 = Utils.findRequiredViewAsType(source, R.id.tip7, "field 'mTxtTip7'", TextView.class);
    target.mTxtListTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'mTxtListTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mList'", ListView.class);
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTxtTotal'", TextView.class);
    target.mTipsCashback = Utils.findRequiredViewAsType(source, R.id.cash_back_tips, "field 'mTipsCashback'", TextView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mTxtBalance'", TextView.class);
    target.mLaySubCashback = Utils.findRequiredView(source, R.id.sub_cashback_lay, "field 'mLaySubCashback'");
    target.mBtnGiftSub = Utils.findRequiredViewAsType(source, R.id.gift_sub_btn, "field 'mBtnGiftSub'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'mBtnSub'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so onClick runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubLemonFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTip1 = null;
    target.mTxtTip5 = null;
    target.mTxtTip6 = null;
    target.mTxtTip7 = null;
    target.mTxtListTitle = null;
    target.mList = null;
    target.mTxtTotal = null;
    target.mTipsCashback = null;
    target.mTxtBalance = null;
    target.mLaySubCashback = null;
    target.mBtnGiftSub = null;
    target.mBtnSub = null;

    // Removing the listener stops the view from calling back into the fragment after it is
    // unbound.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

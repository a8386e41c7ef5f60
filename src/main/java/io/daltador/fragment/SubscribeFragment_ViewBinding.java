/*
 * Binds SubscribeFragment's eleven annotated views from its inflated layout and routes clicks on
 * the back icon to the fragment's onClick. The constructor runs on the UI thread during
 * ButterKnife.bind. unbind reverses it once, nulling every bound field and removing the click
 * listener, so the fragment must not touch those views afterwards.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * The back icon view, kept so unbind can clear its listener.
   */
  private View viewSource;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout and the fragment's fields must stay in step.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, io.daltador.R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTip1 = Utils.findRequiredViewAsType(source, io.daltador.R.id.tv_tip1, "field 'mTxtTip1'", TextView.class);
    target.mTxtTip3 = Utils.findRequiredViewAsType(source, io.daltador.R.id.tv_tip3, "field 'mTxtTip3'", TextView.class);
    target.mTxtTip4 = Utils.findRequiredViewAsType(source, io.daltador.R.id.tv_tip4, "field 'mTxtTip4'", TextView.class);
    target.mTxtTip5 = Utils.findRequiredViewAsType(source, io.daltador.R.id.tv_tip5, "field 'mTxtTip5'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, io.daltador.R.id.list_view, "field 'mList'", ListView.class);
    target.mTxtTotal = Utils.findRequiredViewAsType(source, io.daltador.R.id.total, "field 'mTxtTotal'", TextView.class);
    target.mTipsCashback = Utils.findRequiredViewAsType(source, io.daltador.R.id.cash_back_tips, "field 'mTipsCashback'", TextView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, io.daltador.R.id.balance, "field 'mTxtBalance'", TextView.class);
    target.mBtnGiftSub = Utils.findRequiredViewAsType(source, io.daltador.R.id.gift_sub_btn, "field 'mBtnGiftSub'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, io.daltador.R.id.btn_sub, "field 'mBtnSub'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, io.daltador.R.id.iv_back, "method 'onClick'");
    viewSource = view;
    // Debouncing drops a second tap that arrives right after the first, so dismiss is not
    // requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call hits the check above and throws.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTip1 = null;
    target.mTxtTip3 = null;
    target.mTxtTip4 = null;
    target.mTxtTip5 = null;
    target.mList = null;
    target.mTxtTotal = null;
    target.mTipsCashback = null;
    target.mTxtBalance = null;
    target.mBtnGiftSub = null;
    target.mBtnSub = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

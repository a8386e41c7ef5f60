/*
 * Connects a BonusFragment to its views. The constructor fills mTxtAmount and routes clicks on the
 * bg view to onClick, and unbind undoes both.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class BonusFragment_ViewBinding implements Unbinder {
  private BonusFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View bgView;

  @UiThread
  public BonusFragment_ViewBinding(final BonusFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mTxtAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    bgView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAmount = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}

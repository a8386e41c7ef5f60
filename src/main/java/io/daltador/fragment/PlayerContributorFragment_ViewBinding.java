/*
 * Fills PlayerContributorFragment's three tab fields and pager by id, and routes clicks on each
 * tab to its onClick through debouncing listeners. unbind clears the fields and the listeners
 * once.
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
import io.daltador.widget.CustomViewPager;

public class PlayerContributorFragment_ViewBinding implements Unbinder {
  private PlayerContributorFragment target;

  /**
   * The clickable tab views are kept separately from the fragment's fields so unbind can remove
   * their listeners after it clears those fields.
   */
  private View streamView;

  private View monthView;

  private View allView;

  @UiThread
  public PlayerContributorFragment_ViewBinding(final PlayerContributorFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stream, "field 'mTxtStream' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.mTxtStream = Utils.castView(view, R.id.stream, "field 'mTxtStream'", TextView.class);
    streamView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap on a tab switches pages
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'mTxtMonth' and method 'onClick'");
    target.mTxtMonth = Utils.castView(view, R.id.month, "field 'mTxtMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'mTxtAll' and method 'onClick'");
    target.mTxtAll = Utils.castView(view, R.id.all, "field 'mTxtAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager must be a CustomViewPager, because setupUser calls disableScroll on it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerContributorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtStream = null;
    target.mTxtMonth = null;
    target.mTxtAll = null;
    target.mViewPager = null;

    // Listeners are removed after the fields are cleared, so no tab view keeps a reference to the
    // fragment.
    streamView.setOnClickListener(null);
    streamView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}

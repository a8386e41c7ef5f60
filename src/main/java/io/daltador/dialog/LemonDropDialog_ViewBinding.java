/*
 * Binds LemonDropDialog's view fields to views under the given layout root. It also routes clicks
 * on the join button, the learn-more link and the close icon to the dialog's onViewClicked. The
 * constructor looks up each view by id and throws if a required one is absent. It keeps the
 * clicked views so that unbind can later detach their listeners and null out every reference.
 */
package io.daltador.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class LemonDropDialog_ViewBinding implements Unbinder {
  private LemonDropDialog target;

  private View joinTVView;
  private View leanrnMoreTVView;
  /**
   * The close icon has a click handler but no field in the dialog, so this is its only reference.
   */
  private View closeIVView;

  public LemonDropDialog_ViewBinding(final LemonDropDialog target, View source) {
    this.target = target;

    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.joinTV, "field 'joinTV' and method 'onViewClicked'");
    target.joinTV = Utils.castView(view, R.id.joinTV, "field 'joinTV'", TextView.class);
    joinTVView = view;
    // The debouncing listener passes the clicked view on, which lets onViewClicked switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leanrnMoreTV, "field 'leanrnMoreTV' and method 'onViewClicked'");
    target.leanrnMoreTV = Utils.castView(view, R.id.leanrnMoreTV, "field 'leanrnMoreTV'", TextView.class);
    leanrnMoreTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'onViewClicked'");
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LemonDropDialog target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTV = null;
    target.joinTV = null;
    target.leanrnMoreTV = null;

    joinTVView.setOnClickListener(null);
    joinTVView = null;
    leanrnMoreTVView.setOnClickListener(null);
    leanrnMoreTVView = null;
    closeIVView.setOnClickListener(null);
    closeIVView = null;
  }
}

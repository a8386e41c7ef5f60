// Generated code from Butter Knife. Do not modify!
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ReceiveLemonCenterDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ReceiveLemonCenterDialog target;

  /**
   * Kept only so unbind can take the click listener off the close layout.
   */
  private View view7f0a0bcd;

  /**
   * Each lookup fails with an error naming the quoted field or method if the layout lacks the view
   * or it has another type.
   */
  @UiThread
  public ReceiveLemonCenterDialog_ViewBinding(final ReceiveLemonCenterDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.lemonTV = Utils.findRequiredViewAsType(source, R.id.lemonTV, "field 'lemonTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeLayout, "method 'onViewClicked'");
    view7f0a0bcd = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread.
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
    ReceiveLemonCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lemonTV = null;
    target.contentTV = null;

    // Removing the listener drops the view's reference to the dialog.
    view7f0a0bcd.setOnClickListener(null);
    view7f0a0bcd = null;
  }
}

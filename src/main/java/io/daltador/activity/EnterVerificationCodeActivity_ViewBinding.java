// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import io.daltador.customview.MNPasswordEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the screen's view fields from the window and sends the taps of three views to
 * onViewClicked; unbind undoes both.
 */
public class EnterVerificationCodeActivity_ViewBinding implements Unbinder {
  private EnterVerificationCodeActivity target;

  private View view7f0a07c4;

  private View view7f0a07c6;

  private View view7f0a07c3;

  @UiThread
  public EnterVerificationCodeActivity_ViewBinding(EnterVerificationCodeActivity target) {
    // Searches from the decor view, so it must run after the content view is set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterVerificationCodeActivity_ViewBinding(final EnterVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here rather than later.
    target.send_code_emailTV = Utils.findRequiredViewAsType(source, R.id.send_code_emailTV, "field 'send_code_emailTV'", TextView.class);
    target.verification_code_et = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verification_code_et'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.resendCodeTV, "field 'resendCodeTV' and method 'onViewClicked'");
    // castView checks the type of the view already found. The same view is also kept in
    // view7f0a07c4, so unbind can reach its listener.
    target.resendCodeTV = Utils.castView(view, R.id.resendCodeTV, "field 'resendCodeTV'", TextView.class);
    view7f0a07c4 = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'onViewClicked'");
    target.submitTV = Utils.castView(view, R.id.submitTV, "field 'submitTV'", TextView.class);
    view7f0a07c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errCodeLayout = Utils.findRequiredViewAsType(source, R.id.errCodeLayout, "field 'errCodeLayout'", LinearLayout.class);
    // goBackTV gets a listener but no activity field, so the private field is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.goBackTV, "method 'onViewClicked'");
    view7f0a07c3 = view;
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
    EnterVerificationCodeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_code_emailTV = null;
    target.verification_code_et = null;
    target.resendCodeTV = null;
    target.submitTV = null;
    target.errCodeLayout = null;

    // The anonymous listeners hold target, so they are removed to keep the views from keeping the
    // activity reachable.
    view7f0a07c4.setOnClickListener(null);
    view7f0a07c4 = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a07c3.setOnClickListener(null);
    view7f0a07c3 = null;
  }
}

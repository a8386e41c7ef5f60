// Generated code from Butter Knife. Do not modify!
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VerifyEmailBtoDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; calling unbind again throws.
   */
  private VerifyEmailBtoDialog target;

  /**
   * This and the next field keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f0a07f0;

  private View view7f0a077e;

  @UiThread
  public VerifyEmailBtoDialog_ViewBinding(final VerifyEmailBtoDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails the lookup with an error naming the quoted
    // field.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.emailHintTV = Utils.findRequiredViewAsType(source, R.id.emailHintTV, "field 'emailHintTV'", TextView.class);
    // sendEmailLayout is both a field and a click target: the plain view is looked up once, then
    // castView checks it is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.sendEmailLayout, "field 'sendEmailLayout' and method 'onViewClicked'");
    target.sendEmailLayout = Utils.castView(view, R.id.sendEmailLayout, "field 'sendEmailLayout'", LinearLayout.class);
    view7f0a07f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the send layout and the close icon go to the same onViewClicked, which receives the
        // clicked view.
        target.onViewClicked(p0);
      }
    });
    target.sendEmailTV = Utils.findRequiredViewAsType(source, R.id.sendEmailTV, "field 'sendEmailTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
    view7f0a077e = view;
    // Like the send listener, this one drops a repeat click that comes before the first is
    // handled.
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
    VerifyEmailBtoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the dialog no longer holds the views after unbinding.
    target.progress_bar = null;
    target.emailHintTV = null;
    target.sendEmailLayout = null;
    target.sendEmailTV = null;

    view7f0a07f0.setOnClickListener(null);
    view7f0a07f0 = null;
    view7f0a077e.setOnClickListener(null);
    view7f0a077e = null;
  }
}

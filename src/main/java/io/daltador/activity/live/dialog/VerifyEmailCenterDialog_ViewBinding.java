// Generated code from Butter Knife. Do not modify!
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.EditText;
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

public class VerifyEmailCenterDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; calling unbind again throws.
   */
  private VerifyEmailCenterDialog target;

  /**
   * Kept so unbind can remove the listeners of the send layout and the close text.
   */
  private View view7f0a07f0;

  private View view7f0a08d6;

  @UiThread
  public VerifyEmailCenterDialog_ViewBinding(final VerifyEmailCenterDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a view missing from source, or of another type, stops binding with
    // an error naming the quoted field or method.
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    // The send layout is found once as a plain view, checked as a LinearLayout for the field, and
    // the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.sendEmailLayout, "field 'sendEmailLayout' and method 'onViewClicked'");
    target.sendEmailLayout = Utils.castView(view, R.id.sendEmailLayout, "field 'sendEmailLayout'", LinearLayout.class);
    view7f0a07f0 = view;
    // Debouncing drops a second click that comes before the first has been handled; the send
    // layout and closeTV both call onViewClicked with the view clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendEmailTV = Utils.findRequiredViewAsType(source, R.id.sendEmailTV, "field 'sendEmailTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // unverified_email must be an EditText in the layout, not just a TextView, or the typed lookup
    // fails.
    target.unverified_email = Utils.findRequiredViewAsType(source, R.id.unverified_email, "field 'unverified_email'", EditText.class);
    target.verified_email_layout = Utils.findRequiredViewAsType(source, R.id.verified_email_layout, "field 'verified_email_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'onViewClicked'");
    view7f0a08d6 = view;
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
    VerifyEmailCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTV = null;
    target.sendEmailLayout = null;
    target.sendEmailTV = null;
    target.titleTV = null;
    target.progress_bar = null;
    target.unverified_email = null;
    target.verified_email_layout = null;

    // Removing the listeners ends the views' references to the dialog.
    view7f0a07f0.setOnClickListener(null);
    view7f0a07f0 = null;
    view7f0a08d6.setOnClickListener(null);
    view7f0a08d6 = null;
  }
}

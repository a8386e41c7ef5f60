// Generated code from Butter Knife. Do not modify!
package io.daltador.activity.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PermissonsActivity's three bottom option rows, their labels, the detail and title texts,
 * and the close button. All four clickable views share the one onViewClicked handler, which gets
 * the tapped view to tell them apart.
 */
public class PermissonsActivity_ViewBinding implements Unbinder {
  private PermissonsActivity target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners; the rows
   * are also stored on the target, the close button is not.
   */
  private View view7f0a07fc;

  private View view7f0a07fd;

  private View view7f0a07fe;

  private View view7f0a065e;

  @UiThread
  public PermissonsActivity_ViewBinding(PermissonsActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissonsActivity_ViewBinding(final PermissonsActivity target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once, then cast for its field and given a listener, so a missing id
    // fails at the lookup and a wrong type at the cast.
    view = Utils.findRequiredView(source, R.id.bottomLayout1, "field 'bottomLayout1' and method 'onViewClicked'");
    target.bottomLayout1 = Utils.castView(view, R.id.bottomLayout1, "field 'bottomLayout1'", LinearLayout.class);
    view7f0a07fc = view;
    // Debouncing drops a second click in quick succession, so a double tap on a row is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomLayout2, "field 'bottomLayout2' and method 'onViewClicked'");
    target.bottomLayout2 = Utils.castView(view, R.id.bottomLayout2, "field 'bottomLayout2'", LinearLayout.class);
    view7f0a07fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomLayout3, "field 'bottomLayout3' and method 'onViewClicked'");
    target.bottomLayout3 = Utils.castView(view, R.id.bottomLayout3, "field 'bottomLayout3'", LinearLayout.class);
    view7f0a07fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels and texts get no listener, so nothing beyond the target's fields is kept for them.
    target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottomTv1, "field 'bottomTv1'", TextView.class);
    target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottomTv2, "field 'bottomTv2'", TextView.class);
    target.bottomTv3 = Utils.findRequiredViewAsType(source, R.id.bottomTv3, "field 'bottomTv3'", TextView.class);
    target.permissionsDetailTv = Utils.findRequiredViewAsType(source, R.id.permissionsDetailTv, "field 'permissionsDetailTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The close button is bound only for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    view7f0a065e = view;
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
    PermissonsActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views after unbinding.
    target.bottomLayout1 = null;
    target.bottomLayout2 = null;
    target.bottomLayout3 = null;
    target.bottomTv1 = null;
    target.bottomTv2 = null;
    target.bottomTv3 = null;
    target.permissionsDetailTv = null;
    target.titleTv = null;

    // Listeners are removed so the views stop holding the activity through the click callbacks.
    view7f0a07fc.setOnClickListener(null);
    view7f0a07fc = null;
    view7f0a07fd.setOnClickListener(null);
    view7f0a07fd = null;
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
  }
}

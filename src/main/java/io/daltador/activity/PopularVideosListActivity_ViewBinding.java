// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects PopularVideosListActivity's finish button to its onViewClicked handler and removes that
 * link again on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the activity's content view is set. A missing button makes construction throw. unbind
 * may be called only once.
 */
public class PopularVideosListActivity_ViewBinding implements Unbinder {
  private PopularVideosListActivity target;

  /**
   * Kept only so unbind can take off the listener it set.
   */
  private View view7f0a065e;

  @UiThread
  public PopularVideosListActivity_ViewBinding(PopularVideosListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularVideosListActivity_ViewBinding(final PopularVideosListActivity target,
      View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
  }
}

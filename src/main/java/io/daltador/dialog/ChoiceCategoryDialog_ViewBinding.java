// Generated code from Butter Knife. Do not modify!
package io.daltador.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChoiceCategoryDialog_ViewBinding implements Unbinder {
  private ChoiceCategoryDialog target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view7f0a08a6;

  @UiThread
  public ChoiceCategoryDialog_ViewBinding(final ChoiceCategoryDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The quoted method name only labels the error thrown when this view is missing.
    view = Utils.findRequiredView(source, R.id.toChoiceCategoryLayout, "method 'onViewClicked'");
    view7f0a08a6 = view;
    // Butter Knife's debouncing listener ignores further clicks, on any view using it, until a
    // re-enable posted to the main thread has run. Otherwise it forwards the clicked view to
    // onViewClicked.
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
    ChoiceCategoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from holding on to the dialog after unbind.
    view7f0a08a6.setOnClickListener(null);
    view7f0a08a6 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package io.daltador.activity.live.activity;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ChoiceCategoryActivity's views: the constructor fills the list and search fields and hooks
 * the back button to onViewClicked; unbind reverses this once.
 */
public class ChoiceCategoryActivity_ViewBinding implements Unbinder {
  private ChoiceCategoryActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0a078d;

  @UiThread
  public ChoiceCategoryActivity_ViewBinding(ChoiceCategoryActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCategoryActivity_ViewBinding(final ChoiceCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a078d = view;
    // Drops a repeated click arriving in quick succession, so a double tap is handled once.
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
    ChoiceCategoryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.search_view = null;

    view7f0a078d.setOnClickListener(null);
    view7f0a078d = null;
  }
}

/*
 * Wires a SelectLanguageActivity to its layout by looking up the recycler view, the right-side
 * text and the title text by id and storing them in the activity's fields. It attaches debounced
 * click listeners to the right-side text and the finish text, and both route to the activity's
 * onViewClicked. unbind reverses this once.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  private SelectLanguageActivity target;

  private View rightTvBoundView;

  private View titleFinishTvBoundView;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The finish text only gets a click handler and no activity field, so unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    titleFinishTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // Nulling target first makes a second unbind call throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rightTv = null;
    target.titleTv = null;

    rightTvBoundView.setOnClickListener(null);
    rightTvBoundView = null;
    titleFinishTvBoundView.setOnClickListener(null);
    titleFinishTvBoundView = null;
  }
}

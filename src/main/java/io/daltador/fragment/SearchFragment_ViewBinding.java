/*
 * Binds a SearchFragment's search field and result list from its inflated view and forwards clicks
 * on the search text view to the fragment's onClick. unbind must run once, after which both fields
 * are null and the listener is removed.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSource;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mTxtSearch'", EditText.class);
    target.mRVResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'mRVResult'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    viewSource = view;
    // The debouncing listener ignores a click that arrives right after another, so one tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSearch = null;
    target.mRVResult = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

/*
 * Binds NotificationsFragment's views from an inflated layout. It looks up the list and the
 * refresh layout by id and stores them in the fragment's fields. It also wires the
 * mark-all-as-read view to onViewClicked through a debouncing click listener. unbind clears those
 * fields and the listener, and calling it a second time throws IllegalStateException.
 */
package io.daltador.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View markAllAsReadView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayRefresh'", SmartRefreshLayout.class);
    // The clickable view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.markAllAsReadTv, "method 'onViewClicked'");
    markAllAsReadView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // mark-all mutations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLayRefresh = null;

    markAllAsReadView.setOnClickListener(null);
    markAllAsReadView = null;
  }
}

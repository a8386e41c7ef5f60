/*
 * Looks up a HomeAllFragment's refresh layout and recycler view by id in the given root and stores
 * them in the fragment's fields. Both lookups are required, so binding fails if either id is
 * missing. unbind nulls both fields.
 */
package io.daltador.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class HomeAllFragment_ViewBinding implements Unbinder {
  private HomeAllFragment target;

  public HomeAllFragment_ViewBinding(HomeAllFragment target, View source) {
    this.target = target;

    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields are reset is what makes a second unbind call hit the
    // IllegalStateException.
    HomeAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRefresh = null;
    target.mRecyclerView = null;
  }
}

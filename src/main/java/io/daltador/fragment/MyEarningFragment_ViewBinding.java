/*
 * Wires the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup checks that the view exists and has the expected type, and
 * fails with a message naming the field otherwise. The target reference is dropped first in
 * unbind, so only one unbind per binding succeeds.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class MyEarningFragment_ViewBinding implements Unbinder {
  private MyEarningFragment target;

  public MyEarningFragment_ViewBinding(MyEarningFragment target, View source) {
    this.target = target;

    // The field description is used only in the error raised when the id is missing or the view
    // has another type.
    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.availableBalanceTv = Utils.findRequiredViewAsType(source, R.id.availableBalanceTv, "field 'availableBalanceTv'", TextView.class);
    target.totalEarningsTv = Utils.findRequiredViewAsType(source, R.id.totalEarningsTv, "field 'totalEarningsTv'", TextView.class);
    target.earningBalanceBgIv = Utils.findRequiredViewAsType(source, R.id.earningBalanceBgIv, "field 'earningBalanceBgIv'", ImageView.class);
    target.totalEarningsBgIv = Utils.findRequiredViewAsType(source, R.id.totalEarningsBgIv, "field 'totalEarningsBgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyEarningFragment target = this.target;
    // A second call finds target null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRefresh = null;
    target.recyclerView = null;
    target.availableBalanceTv = null;
    target.totalEarningsTv = null;
    target.earningBalanceBgIv = null;
    target.totalEarningsBgIv = null;
  }
}

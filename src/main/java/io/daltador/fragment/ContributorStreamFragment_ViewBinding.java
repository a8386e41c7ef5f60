/*
 * Attaches a ContributorStreamFragment to its layout by filling mLayRefresh from R.id.lay_refresh,
 * which throws if the view cannot be found. unbind clears it.
 */
package io.daltador.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.daltador.R;

public class ContributorStreamFragment_ViewBinding implements Unbinder {
  private ContributorStreamFragment target;

  @UiThread
  public ContributorStreamFragment_ViewBinding(ContributorStreamFragment target, View source) {
    this.target = target;

    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'mLayRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributorStreamFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRefresh = null;
  }
}

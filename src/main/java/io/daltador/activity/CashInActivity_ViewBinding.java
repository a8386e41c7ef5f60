/*
 * Connects CashInActivity's layout to its fields. The constructor looks up the balance text, the
 * refresh layout and the list by ID, failing if any view is missing or of the wrong type. It also
 * sends back-button clicks to the activity's onClick through a debouncing listener. unbind
 * reverses all of this by nulling the fields and the click listener, and may be called only once.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public class CashInActivity_ViewBinding implements Unbinder {
  private CashInActivity target;

  private View backBtnView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CashInActivity_ViewBinding(CashInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashInActivity_ViewBinding(final CashInActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mTxtBalance'", TextView.class);
    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // Kept so unbind can remove the click listener it sets here.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashInActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBalance = null;
    target.mLayRefresh = null;
    target.mList = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

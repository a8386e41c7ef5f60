package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

/**
 * Wrapper around activity_cash_in.xml.
 */
public final class ActivityCashInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityCashInBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView balance, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.balance = balance;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityCashInBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot stays false in the inflater call, so the returned view is this layout's root.
    // root only contributes layout params.
    View view = inflater.inflate(R.layout.activity_cash_in, root, false);
    if (attachToRoot) {
      // Runs only when attachToRoot is true. A null root throws NullPointerException here, before
      // binding.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_cash_in.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityCashInBinding bind(@NonNull View view) {
    int id;
    // Four lookups run in order: back_btn, balance, list_view, refresh_layout. The first missing
    // one ends the block, and id still names it in the exception.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(view, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(view, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Another root type throws ClassCastException even though
      // all four children were found.
      return new ActivityCashInBinding((LinearLayout) view, backBtn, balance, listView,
          refreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

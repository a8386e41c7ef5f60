/*
 * Binds the fragment_transaction_wallet_history layout: a text view, a list, a pull-to-refresh
 * container and an included placeholder layout. inflate builds the tree and passes the root to
 * bind, which resolves each id in turn. The placeholder is wrapped in its own
 * LayoutNoDataPlaceHoldBinding, so its children are reached through that nested object. A missing
 * view stops bind with an exception, so a returned binding has every field set.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentTransactionWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockChainTv;

  /**
   * Holds a nested binding for the included layout rather than a plain view.
   */
  @NonNull
  public final LayoutNoDataPlaceHoldBinding layoutNoDataPlaceHold;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTransactionWalletHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockChainTv, @NonNull LayoutNoDataPlaceHoldBinding layoutNoDataPlaceHold,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.blockChainTv = blockChainTv;
    this.layoutNoDataPlaceHold = layoutNoDataPlaceHold;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. parent is still used for layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionWalletHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.block_chain_tv;
      TextView blockChainTv = ViewBindings.findChildViewById(rootView, id);
      if (blockChainTv == null) {
        break missingId;
      }

      // The included layout's root is found here as a plain View and then handed to that layout's
      // own bind.
      id = R.id.layout_no_data_place_hold;
      View layoutNoDataPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataPlaceHold == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view and refresh_layout are looked up, so any failure
      // it raises comes first.
      LayoutNoDataPlaceHoldBinding binding_layoutNoDataPlaceHold = LayoutNoDataPlaceHoldBinding.bind(layoutNoDataPlaceHold);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentTransactionWalletHistoryBinding((LinearLayout) rootView, blockChainTv,
          binding_layoutNoDataPlaceHold, recyclerView, refreshLayout);
    }
    // id holds the last id tried. For example, it is R.id.refresh_layout when only that view is
    // missing, which gives a name ending in :id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

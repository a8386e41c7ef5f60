/*
 * Wraps the fragment_gift_shop layout in an object with typed references to its root and five
 * named views. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * four children by ID in order and takes the root itself as container, then calls the constructor.
 * The first missing ID ends bind with a NullPointerException that carries that ID's resource name.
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

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;
import io.daltador.base.ZPUIProgressBar;

public final class FragmentGiftShopBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ZPUIProgressBar progressBar;

  @NonNull
  public final RoundLinearLayout topUpButton;

  @NonNull
  public final LinearLayout walletBalanceContainer;

  private FragmentGiftShopBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView balanceText, @NonNull RoundLinearLayout container,
      @NonNull RecyclerView giftRecyclerView, @NonNull ZPUIProgressBar progressBar,
      @NonNull RoundLinearLayout topUpButton, @NonNull LinearLayout walletBalanceContainer) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.container = container;
    this.giftRecyclerView = giftRecyclerView;
    this.progressBar = progressBar;
    this.topUpButton = topUpButton;
    this.walletBalanceContainer = walletBalanceContainer;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static FragmentGiftShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root and not the parent, which bind and the
    // root cast depend on. The parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_gift_shop, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftShopBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The container view is the layout root, which findChildViewById cannot return because it
      // only searches children, so the root is cast directly. A root that is not a
      // RoundLinearLayout throws ClassCastException here, before the remaining lookups run.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZPUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_up_button;
      RoundLinearLayout topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.wallet_balance_container;
      LinearLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceContainer == null) {
        break missingId;
      }

      return new FragmentGiftShopBinding((RoundLinearLayout) rootView, balanceText, container,
          giftRecyclerView, progressBar, topUpButton, walletBalanceContainer);
    }
    // id holds the ID of the failed lookup, so only the first missing view, in this order, is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_gift_diamond_recharge layout in an object that holds typed references to its
 * root and eight child views. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up every child by ID in a fixed order and hands them, with the root, to the
 * private constructor. All references are final and filled once, so a missing view stops the whole
 * bind and no field is ever left null.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentGiftDiamondRechargeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to RoundLinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnProductPurchase;

  @NonNull
  public final RoundLinearLayout btnProductPurchase2;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView productDescriptionTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final ZPUIProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGiftDiamondRechargeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView balance, @NonNull Button btnProductPurchase,
      @NonNull RoundLinearLayout btnProductPurchase2, @NonNull LinearLayout productContainer,
      @NonNull TextView productDescriptionTv, @NonNull TextView productPriceTv,
      @NonNull ZPUIProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnProductPurchase = btnProductPurchase;
    this.btnProductPurchase2 = btnProductPurchase2;
    this.productContainer = productContainer;
    this.productDescriptionTv = productDescriptionTv;
    this.productPriceTv = productPriceTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentGiftDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true, LayoutInflater
    // would return the parent instead, and bind would search the wrong tree. The parent is still
    // passed so the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.fragment_gift_diamond_recharge, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children but never matches the root itself.
   * If rootView is not a ViewGroup, every lookup returns null and balance is reported missing.
   */
  @NonNull
  public static FragmentGiftDiamondRechargeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_product_purchase;
      Button btnProductPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnProductPurchase == null) {
        break missingId;
      }

      id = R.id.btn_product_purchase2;
      RoundLinearLayout btnProductPurchase2 = ViewBindings.findChildViewById(rootView, id);
      if (btnProductPurchase2 == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_description_tv;
      TextView productDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZPUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the passed root is not a RoundLinearLayout, even after
      // every child was found.
      return new FragmentGiftDiamondRechargeBinding((RoundLinearLayout) rootView, balance,
          btnProductPurchase, btnProductPurchase2, productContainer, productDescriptionTv,
          productPriceTv, progressBar, recyclerView);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // lookup order. For example, if both product_price_tv and recycler_view are absent, only
    // product_price_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

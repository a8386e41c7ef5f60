/*
 * Binds item_product_diamond, a RelativeLayout root holding a product amount text, a rounded
 * container, a rounded off-tag text, and texts for the original and current price. Either inflate
 * overload inflates the layout and calls bind. Bind looks up the five children in order and builds
 * the binding only when every one is present; otherwise it throws with the resource name of the
 * first missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class ItemProductDiamondBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root element; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final RoundLinearLayout productContainer;

  @NonNull
  public final RoundTextView productOffTagTv1;

  @NonNull
  public final TextView productOriginalPriceTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemProductDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productAmount, @NonNull RoundLinearLayout productContainer,
      @NonNull RoundTextView productOffTagTv1, @NonNull TextView productOriginalPriceTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productAmount = productAmount;
    this.productContainer = productContainer;
    this.productOffTagTv1 = productOffTagTv1;
    this.productOriginalPriceTv = productOriginalPriceTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the item view comes back for bind; a parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_product_diamond, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDiamondBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The order is productAmount, productContainer, productOffTagTv1, the original price, then the
    // price, and the first null decides which id is reported.
    missingId: {
      id = R.id.product_amount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_container;
      RoundLinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_off_tag_tv1;
      RoundTextView productOffTagTv1 = ViewBindings.findChildViewById(rootView, id);
      if (productOffTagTv1 == null) {
        break missingId;
      }

      id = R.id.product_original_price_tv;
      TextView productOriginalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productOriginalPriceTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the post items, or
      // this cast throws ClassCastException.
      return new ItemProductDiamondBinding((RelativeLayout) rootView, productAmount,
          productContainer, productOffTagTv1, productOriginalPriceTv, productPriceTv);
    }
    // For example, a layout with every view except product_price_tv reaches the fifth lookup and
    // breaks with id equal to R.id.product_price_tv, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

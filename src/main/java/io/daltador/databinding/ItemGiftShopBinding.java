/*
 * Wraps one gift-shop item. inflate builds R.layout.item_gift_shop, and bind finds the badge,
 * icons, name, prices, send button and the selected and unselected containers by id, keeping each
 * in a final field. bind walks the ids in a fixed order and gives up at the first one not found,
 * throwing with that view's resource name, so a binding exists only when every view is present.
 * The root must be a FrameLayout, since bind casts it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemGiftShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView giftBadge;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView giftIconSelected;

  @NonNull
  public final FrameLayout giftItemContainer;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftPriceSelected;

  @NonNull
  public final TextView giftSendButton;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final LinearLayout unselectedLayout;

  private ItemGiftShopBinding(@NonNull FrameLayout rootView, @NonNull ImageView giftBadge,
      @NonNull ImageView giftIcon, @NonNull ImageView giftIconSelected,
      @NonNull FrameLayout giftItemContainer, @NonNull TextView giftName,
      @NonNull TextView giftPrice, @NonNull TextView giftPriceSelected,
      @NonNull TextView giftSendButton, @NonNull LinearLayout selectedLayout,
      @NonNull LinearLayout unselectedLayout) {
    this.rootView = rootView;
    this.giftBadge = giftBadge;
    this.giftIcon = giftIcon;
    this.giftIconSelected = giftIconSelected;
    this.giftItemContainer = giftItemContainer;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftPriceSelected = giftPriceSelected;
    this.giftSendButton = giftSendButton;
    this.selectedLayout = selectedLayout;
    this.unselectedLayout = unselectedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, never for attaching. The view is added to parent by
    // the next step when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftShopBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it. Only a full set
    // of views reaches the return inside.
    missingId: {
      id = R.id.gift_badge;
      ImageView giftBadge = ViewBindings.findChildViewById(rootView, id);
      if (giftBadge == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_icon_selected;
      ImageView giftIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (giftIconSelected == null) {
        break missingId;
      }

      // giftItemContainer is the root view itself, so it needs no lookup or null check and refers
      // to the same FrameLayout as rootView.
      FrameLayout giftItemContainer = (FrameLayout) rootView;

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.gift_price_selected;
      TextView giftPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceSelected == null) {
        break missingId;
      }

      id = R.id.gift_send_button;
      TextView giftSendButton = ViewBindings.findChildViewById(rootView, id);
      if (giftSendButton == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is R.id.unselected_layout, and that name is what
      // the error reports.
      id = R.id.unselected_layout;
      LinearLayout unselectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unselectedLayout == null) {
        break missingId;
      }

      return new ItemGiftShopBinding((FrameLayout) rootView, giftBadge, giftIcon, giftIconSelected,
          giftItemContainer, giftName, giftPrice, giftPriceSelected, giftSendButton, selectedLayout,
          unselectedLayout);
    }
    // getResourceName turns the failing id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

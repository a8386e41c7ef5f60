/*
 * Binds the item_badge_mgt layout, whose top view is a MaterialCardView. inflate builds the layout
 * and passes that view to bind. bind looks up five descendants, reuses the top view itself as
 * materialCardView, and then looks up newBadgeIV. The first absent id ends the lookups with a
 * NullPointerException carrying its resource name. A built binding therefore has all of its fields
 * set, and getRoot and materialCardView return the same card.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemBadgeMgtBinding implements ViewBinding {
  /**
   * Same object as the materialCardView field, which bind takes from this top view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox badgeCheckbox;

  @NonNull
  public final TextView badgeDesTV;

  @NonNull
  public final FrameLayout badgeFL;

  @NonNull
  public final CircleImageView badgeIV;

  @NonNull
  public final TextView badgeNameTV;

  /**
   * Not a child: bind sets it to the top view, so it equals getRoot.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView newBadgeIV;

  /**
   * Called only from bind, once every lookup has produced a view.
   */
  private ItemBadgeMgtBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox badgeCheckbox, @NonNull TextView badgeDesTV,
      @NonNull FrameLayout badgeFL, @NonNull CircleImageView badgeIV,
      @NonNull TextView badgeNameTV, @NonNull MaterialCardView materialCardView,
      @NonNull ImageView newBadgeIV) {
    this.rootView = rootView;
    this.badgeCheckbox = badgeCheckbox;
    this.badgeDesTV = badgeDesTV;
    this.badgeFL = badgeFL;
    this.badgeIV = badgeIV;
    this.badgeNameTV = badgeNameTV;
    this.materialCardView = materialCardView;
    this.newBadgeIV = newBadgeIV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeMgtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeMgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the card itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_badge_mgt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeMgtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order badgeCheckbox, badgeDesTV, badgeFL, badgeIV, badgeNameTV and then
    // newBadgeIV. id is set before each one. For example, a layout lacking only badgeFL and
    // newBadgeIV reports badgeFL, and newBadgeIV is never searched.
    missingId: {
      id = R.id.badgeCheckbox;
      MaterialCheckBox badgeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (badgeCheckbox == null) {
        break missingId;
      }

      id = R.id.badgeDesTV;
      TextView badgeDesTV = ViewBindings.findChildViewById(rootView, id);
      if (badgeDesTV == null) {
        break missingId;
      }

      id = R.id.badgeFL;
      FrameLayout badgeFL = ViewBindings.findChildViewById(rootView, id);
      if (badgeFL == null) {
        break missingId;
      }

      id = R.id.badgeIV;
      CircleImageView badgeIV = ViewBindings.findChildViewById(rootView, id);
      if (badgeIV == null) {
        break missingId;
      }

      id = R.id.badgeNameTV;
      TextView badgeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (badgeNameTV == null) {
        break missingId;
      }

      // This is a cast of the top view, not a lookup, so it cannot reach the missing-id path. It
      // throws ClassCastException if the top view is not a MaterialCardView.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.newBadgeIV;
      ImageView newBadgeIV = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeIV == null) {
        break missingId;
      }

      // The same card is passed twice, as rootView and as materialCardView.
      return new ItemBadgeMgtBinding((MaterialCardView) rootView, badgeCheckbox, badgeDesTV,
          badgeFL, badgeIV, badgeNameTV, materialCardView, newBadgeIV);
    }
    // The id left from the failed step becomes its package:type/entry name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

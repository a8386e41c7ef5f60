/*
 * Binds the easter_list_item layout, a RelativeLayout root with four text views and a reward
 * LinearLayout, and exposes those children as fields. Both inflate overloads inflate the layout
 * and pass it to bind, which looks up each child in order and creates the binding only when all
 * five are present; otherwise it throws.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class EasterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardTV;

  @NonNull
  public final TextView userNameTV;

  private EasterListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView rankTV, @NonNull LinearLayout rewardLayout, @NonNull TextView rewardTV,
      @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.rankTV = rankTV;
    this.rewardLayout = rewardLayout;
    this.rewardTV = rewardTV;
    this.userNameTV = userNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the item layout and not the parent;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.easter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block to the throw below; only the path on which all five
    // views are found returns a binding.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.rankTV;
      TextView rankTV = ViewBindings.findChildViewById(rootView, id);
      if (rankTV == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardTV;
      TextView rewardTV = ViewBindings.findChildViewById(rootView, id);
      if (rewardTV == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookups, so a wrongly typed root fails with
      // ClassCastException only once every child has been found.
      return new EasterListItemBinding((RelativeLayout) rootView, amountTv, rankTV, rewardLayout,
          rewardTV, userNameTV);
    }
    // id holds the id of the first missing child in lookup order; for example, with rewardLayout
    // absent, id is R.id.rewardLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

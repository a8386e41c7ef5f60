/*
 * Binds item_recharge_sku, a FrameLayout root with an off-tag image and five text views whose ids
 * are taken as they stand: lemonoffTagTV, lino, offTagTV, originPriceTV and usd. inflate builds
 * the view tree and passes its root to bind. Bind finds the six children in order and returns a
 * binding only when all are present; otherwise it throws, naming the first missing id.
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

import io.daltador.R;

public final class ItemRechargeSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstOffTagIv;

  @NonNull
  public final TextView lemonoffTagTV;

  @NonNull
  public final TextView lino;

  @NonNull
  public final TextView offTagTV;

  @NonNull
  public final TextView originPriceTV;

  @NonNull
  public final TextView usd;

  private ItemRechargeSkuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstOffTagIv, @NonNull TextView lemonoffTagTV, @NonNull TextView lino,
      @NonNull TextView offTagTV, @NonNull TextView originPriceTV, @NonNull TextView usd) {
    this.rootView = rootView;
    this.firstOffTagIv = firstOffTagIv;
    this.lemonoffTagTV = lemonoffTagTV;
    this.lino = lino;
    this.offTagTV = offTagTV;
    this.originPriceTV = originPriceTV;
    this.usd = usd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root typed as such, not as a plain View.
    return rootView;
  }

  @NonNull
  public static ItemRechargeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the FrameLayout item root is returned; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.item_recharge_sku, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSkuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookup order follows the field order, and the first view not found stops the search and
    // keeps its id.
    missingId: {
      // The field firstOffTagIv holds the view with id first_off_tagIv, and each later field pairs
      // with its id the same way.
      id = R.id.first_off_tagIv;
      ImageView firstOffTagIv = ViewBindings.findChildViewById(rootView, id);
      if (firstOffTagIv == null) {
        break missingId;
      }

      id = R.id.lemonoff_tagTV;
      TextView lemonoffTagTV = ViewBindings.findChildViewById(rootView, id);
      if (lemonoffTagTV == null) {
        break missingId;
      }

      id = R.id.lino;
      TextView lino = ViewBindings.findChildViewById(rootView, id);
      if (lino == null) {
        break missingId;
      }

      id = R.id.off_tagTV;
      TextView offTagTV = ViewBindings.findChildViewById(rootView, id);
      if (offTagTV == null) {
        break missingId;
      }

      id = R.id.originPriceTV;
      TextView originPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTV == null) {
        break missingId;
      }

      id = R.id.usd;
      TextView usd = ViewBindings.findChildViewById(rootView, id);
      if (usd == null) {
        break missingId;
      }

      // The cast needs the passed root to be a FrameLayout.
      return new ItemRechargeSkuBinding((FrameLayout) rootView, firstOffTagIv, lemonoffTagTV, lino,
          offTagTV, originPriceTV, usd);
    }
    // If usd is the only absent view, all five earlier lookups pass and the exception names the
    // resource for R.id.usd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

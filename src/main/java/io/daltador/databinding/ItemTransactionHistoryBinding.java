/*
 * Wraps one transaction history row. inflate builds R.layout.item_transaction_history, and bind
 * finds the amount, date and description text views by id. bind checks them in that order, and the
 * first missing one ends the search with a NullPointerException naming its resource, so a partly
 * filled binding is never created. The root is cast to LinearLayout and returned by getRoot.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private ItemTransactionHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params but leaves adding the row to the
    // explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemTransactionHistoryBinding((LinearLayout) rootView, tvAmount, tvDate,
          tvDescription);
    }
    // Reached only through a break, with id set to the first missing view. For example, it is
    // R.id.tv_date when the amount exists but the date does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

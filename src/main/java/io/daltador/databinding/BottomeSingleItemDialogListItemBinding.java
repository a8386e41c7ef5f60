/*
 * Gives typed access to one row of the bottome_single_item_dialog_list_item layout: a
 * RelativeLayout root with a text and an image on it. inflate creates a fresh row and hands it to
 * bind. bind is also usable on an existing row view, and it requires both children to be present
 * before the private constructor stores them.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class BottomeSingleItemDialogListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final ImageView rightIv;

  private BottomeSingleItemDialogListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTv, @NonNull ImageView rightIv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomeSingleItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form keeps the row detached and with no parent layout parameters, since parent is null
    // and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomeSingleItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottome_single_item_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomeSingleItemDialogListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Example: a row whose itemTv is found but whose rightIv is missing leaves id equal to
      // R.id.rightIv, so the thrown message names rightIv.
      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      return new BottomeSingleItemDialogListItemBinding((RelativeLayout) rootView, itemTv, rightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

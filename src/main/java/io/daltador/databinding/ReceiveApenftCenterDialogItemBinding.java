/*
 * Binds the layout receive_apenft_center_dialog_item: an amount TextView, an ImageView and a name
 * TextView under a LinearLayout root. inflate builds the tree and bind looks up the three views,
 * returning an instance only when all are present and throwing otherwise.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ReceiveApenftCenterDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apenftAmountTv;

  @NonNull
  public final ImageView apenftIV;

  @NonNull
  public final TextView apenftNameTv;

  private ReceiveApenftCenterDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apenftAmountTv, @NonNull ImageView apenftIV,
      @NonNull TextView apenftNameTv) {
    this.rootView = rootView;
    this.apenftAmountTv = apenftAmountTv;
    this.apenftIV = apenftIV;
    this.apenftNameTv = apenftNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveApenftCenterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveApenftCenterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the container as parent with attachToParent false when something else will add the row
    // later, so its root layout params are still resolved against that container.
    View root = inflater.inflate(R.layout.receive_apenft_center_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveApenftCenterDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, image, then name; the first null breaks out with id still set to that
    // view's id, which getResourceName turns into the exception text.
    missingId: {
      id = R.id.apenftAmountTv;
      TextView apenftAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (apenftAmountTv == null) {
        break missingId;
      }

      id = R.id.apenftIV;
      ImageView apenftIV = ViewBindings.findChildViewById(rootView, id);
      if (apenftIV == null) {
        break missingId;
      }

      id = R.id.apenftNameTv;
      TextView apenftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (apenftNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ReceiveApenftCenterDialogItemBinding((LinearLayout) rootView, apenftAmountTv,
          apenftIV, apenftNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

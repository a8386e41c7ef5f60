/*
 * Binds the my_earning_item layout, a LinearLayout root with five text views. Either inflate
 * overload ends in bind, which resolves the children by id in the order amountTv, dateTv, modeTv,
 * seqTv, sourceTv. It constructs the binding only after all five are found; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class MyEarningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView seqTv;

  @NonNull
  public final TextView sourceTv;

  private MyEarningItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView dateTv, @NonNull TextView modeTv, @NonNull TextView seqTv,
      @NonNull TextView sourceTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.modeTv = modeTv;
    this.seqTv = seqTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item's own root is returned and passed to bind.
    // parent supplies layout parameters only, and addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_earning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEarningItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.seqTv;
      TextView seqTv = ViewBindings.findChildViewById(rootView, id);
      if (seqTv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      return new MyEarningItemBinding((LinearLayout) rootView, amountTv, dateTv, modeTv, seqTv,
          sourceTv);
    }
    // Reached only by the break; with dateTv missing, id is R.id.dateTv and the message ends in
    // package:id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

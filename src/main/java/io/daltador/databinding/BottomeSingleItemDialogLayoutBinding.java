/*
 * Binds the bottome_single_item_dialog_layout resource, a LinearLayout holding a RecyclerView and
 * a title TextView. The inflate methods produce the tree and delegate to bind, which resolves both
 * children in order and passes them with the root to the private constructor. Because every field
 * is set once there, a returned holder always refers to the views of one inflated tree.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class BottomeSingleItemDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private BottomeSingleItemDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomeSingleItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomeSingleItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching is done
    // manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottome_single_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomeSingleItemDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException instead of
      // the missing-view exception.
      return new BottomeSingleItemDialogLayoutBinding((LinearLayout) rootView, recyclerView, titleTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

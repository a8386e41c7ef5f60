/*
 * Holds the views of the layout_category tree: a LinearLayout root with a close ImageView and a
 * RecyclerView as final fields. Both inflate overloads build the tree and hand it to bind, which
 * callers may also use on a tree they already have. bind fetches each required child by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back and reaches bind;
    // parent still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // if close is found but recycler_view is not, the message names recycler_view.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCategoryBinding((LinearLayout) rootView, close, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

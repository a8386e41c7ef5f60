/*
 * Binds the top_category_list_item layout: a LinearLayout root with a thumbnail image and two text
 * views, title and watching. inflate creates the row, and bind looks up the three children in the
 * order thumbnail, title, watching. bind returns a binding only when all three are present;
 * otherwise the thrown exception names the first one that is absent.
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

public final class TopCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watching;

  private TopCategoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView watching) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.watching = watching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row layout params from the parent
    // without adding it. Adding happens only through addView when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.top_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watching;
      TextView watching = ViewBindings.findChildViewById(rootView, id);
      if (watching == null) {
        break missingId;
      }

      // Only reached when all three lookups found a view; the root must be a LinearLayout or the
      // cast throws.
      return new TopCategoryListItemBinding((LinearLayout) rootView, thumbnail, title, watching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

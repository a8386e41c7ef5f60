/*
 * Gives typed access to the item_search_category layout, a LinearLayout root holding an image and
 * a title text. inflate creates the layout and delegates to bind. bind finds both children by ID
 * and throws for the first one absent. Otherwise it returns an instance holding them, with getRoot
 * returning the root.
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

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are set once in the constructor and keep pointing at the same views for the life
   * of this binding.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemSearchCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only form of the call that is valid
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by the explicit addView below, so the parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // The thumbnail is checked before the title, so it is the one named when both are missing.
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

      // The cast needs a LinearLayout root; a different root class throws ClassCastException here.
      return new ItemSearchCategoryBinding((LinearLayout) rootView, thumbnail, title);
    }
    // getResourceName turns the failed numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

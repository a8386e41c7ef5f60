/*
 * Gives typed access to the item_search_tags layout, a RelativeLayout root holding an image and a
 * text view. inflate creates the layout and passes the root to bind. bind checks for both children
 * by ID, reports the first missing one, and otherwise builds the instance that getRoot and the
 * public fields expose.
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

public final class ItemSearchTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names follow the layout IDs exactly, checkedIV and tagTV, as bind looks them up.
   */
  @NonNull
  public final ImageView checkedIV;

  @NonNull
  public final TextView tagTV;

  private ItemSearchTagsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkedIV,
      @NonNull TextView tagTV) {
    this.rootView = rootView;
    this.checkedIV = checkedIV;
    this.tagTV = tagTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // checkedIV is checked first, so it is reported when both children are absent.
      id = R.id.checkedIV;
      ImageView checkedIV = ViewBindings.findChildViewById(rootView, id);
      if (checkedIV == null) {
        break missingId;
      }

      id = R.id.tagTV;
      TextView tagTV = ViewBindings.findChildViewById(rootView, id);
      if (tagTV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that class or a
      // ClassCastException follows.
      return new ItemSearchTagsBinding((RelativeLayout) rootView, checkedIV, tagTV);
    }
    // The exception names the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

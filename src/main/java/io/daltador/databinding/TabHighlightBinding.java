/*
 * Binds the tab_highlight layout: a LinearLayout holding a dropdown ImageView and a TextView that
 * uses the platform id text1. It follows the same sequence as the other bindings here: inflate,
 * optionally attach to the parent, then bind checks each id and throws on the first one missing.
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

public final class TabHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdown;

  /**
   * Found through android.R.id.text1, not through an id from the app's own R class.
   */
  @NonNull
  public final TextView text1;

  private TabHighlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdown,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHighlightBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // Because this id belongs to the platform, getResourceName below would report a missing view
      // as android:id/text1 rather than under the app's package.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when both views were found; a root other than a LinearLayout fails this cast.
      return new TabHighlightBinding((LinearLayout) rootView, dropdown, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

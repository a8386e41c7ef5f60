/*
 * Binds six children of the item_emote_bean layout under a LinearLayout root: an ImageView, a
 * LinearLayout, a FixedHeightGridView and three TextViews. inflate builds the tree and calls bind.
 * bind looks up delete, disable_lay, disable_txt, empty_view, grid_view and title in that order,
 * and throws a NullPointerException naming the first absent one.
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
import io.daltador.widget.FixedHeightGridView;

public final class ItemEmoteBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout disableLay;

  @NonNull
  public final TextView disableTxt;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FixedHeightGridView gridView;

  @NonNull
  public final TextView title;

  private ItemEmoteBeanBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout disableLay, @NonNull TextView disableTxt, @NonNull TextView emptyView,
      @NonNull FixedHeightGridView gridView, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.disableLay = disableLay;
    this.disableTxt = disableTxt;
    this.emptyView = emptyView;
    this.gridView = gridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoteBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoteBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emote_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoteBeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result leaves this block at once with id naming the view, so the lookups after it
    // are skipped.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.disable_lay;
      LinearLayout disableLay = ViewBindings.findChildViewById(rootView, id);
      if (disableLay == null) {
        break missingId;
      }

      id = R.id.disable_txt;
      TextView disableTxt = ViewBindings.findChildViewById(rootView, id);
      if (disableTxt == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      FixedHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEmoteBeanBinding((LinearLayout) rootView, delete, disableLay, disableTxt,
          emptyView, gridView, title);
    }
    // If empty_view is absent but the three views before it are found, id holds R.id.empty_view
    // here, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

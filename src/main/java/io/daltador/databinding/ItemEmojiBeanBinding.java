/*
 * Binds the item_emoji_bean layout: a LinearLayout root containing a FixedHeightGridView and a
 * TextView, both found by id. bind checks grid_view first, then streamer_txt, and throws a
 * NullPointerException naming the first one absent. Both inflate overloads inflate the layout and
 * then delegate to bind.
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
import io.daltador.widget.FixedHeightGridView;

public final class ItemEmojiBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedHeightGridView gridView;

  @NonNull
  public final TextView streamerTxt;

  private ItemEmojiBeanBinding(@NonNull LinearLayout rootView,
      @NonNull FixedHeightGridView gridView, @NonNull TextView streamerTxt) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.streamerTxt = streamerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToParent true adds the root below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Either lookup failing leaves the block with id naming that view, skipping construction.
    missingId: {
      id = R.id.grid_view;
      FixedHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.streamer_txt;
      TextView streamerTxt = ViewBindings.findChildViewById(rootView, id);
      if (streamerTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemEmojiBeanBinding((LinearLayout) rootView, gridView, streamerTxt);
    }
    // If streamer_txt is absent but grid_view is found, id here is R.id.streamer_txt, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

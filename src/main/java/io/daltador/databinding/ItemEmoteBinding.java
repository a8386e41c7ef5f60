/*
 * Binds the item_emote layout: a FrameLayout root with three ImageViews, delete, emote and vip,
 * found by id. Both inflate overloads inflate the layout and then call bind. bind checks the ids
 * in that order and throws a NullPointerException naming the first view it cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemEmoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView emote;

  @NonNull
  public final ImageView vip;

  private ItemEmoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView emote, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.delete = delete;
    this.emote = emote;
    this.vip = vip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachment is the explicit addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_emote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block before construction, with id naming the absent view.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.emote;
      ImageView emote = ViewBindings.findChildViewById(rootView, id);
      if (emote == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemEmoteBinding((FrameLayout) rootView, delete, emote, vip);
    }
    // If only vip is missing, id holds R.id.vip, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

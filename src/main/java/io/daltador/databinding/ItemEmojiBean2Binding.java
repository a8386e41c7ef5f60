/*
 * Binds the item_emoji_bean_2 layout: a LinearLayout root holding a CircleImageView and a
 * RelativeLayout, both looked up by id. bind checks itemIv before itemLayout and throws a
 * NullPointerException naming whichever is absent first. Both inflate overloads go through bind,
 * so an instance exists only when both views are present.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemEmojiBean2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemIv;

  @NonNull
  public final RelativeLayout itemLayout;

  private ItemEmojiBean2Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemIv,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBean2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBean2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters only; attachment is the explicit addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_bean_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBean2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If itemIv is missing, itemLayout is never looked up, and the error names itemIv.
    missingId: {
      id = R.id.itemIv;
      CircleImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEmojiBean2Binding((LinearLayout) rootView, itemIv, itemLayout);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

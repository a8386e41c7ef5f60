/*
 * Binds the item_chat_operation layout: a RelativeLayout root with five required children, namely
 * avatar2, avatarFrameIv, avatarFrameLayout, a content text and an optChatFL container. Both
 * inflate paths pass through bind, which fails with a NullPointerException on the first child it
 * cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemChatOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final RelativeLayout avatarFrameLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout optChatFL;

  /**
   * Private so that fields are set only from bind's checked results.
   */
  private ItemChatOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar2, @NonNull ImageView avatarFrameIv,
      @NonNull RelativeLayout avatarFrameLayout, @NonNull TextView content,
      @NonNull FrameLayout optChatFL) {
    this.rootView = rootView;
    this.avatar2 = avatar2;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.content = content;
    this.optChatFL = optChatFL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the item view; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_chat_operation, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first; on a break, id holds the first of avatar2, avatarFrameIv,
    // avatarFrameLayout, content and optChatFL that was missing.
    missingId: {
      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatarFrameIv;
      ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatarFrameLayout;
      RelativeLayout avatarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.optChatFL;
      FrameLayout optChatFL = ViewBindings.findChildViewById(rootView, id);
      if (optChatFL == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrong root type surfaces as ClassCastException only
      // once every child has been found.
      return new ItemChatOperationBinding((RelativeLayout) rootView, avatar2, avatarFrameIv,
          avatarFrameLayout, content, optChatFL);
    }
    // Converts the int id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

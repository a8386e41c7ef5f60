/*
 * Holds eight views of the layout_gift_msg tree under a FrameLayout root, among them a
 * CircleImageView, a RecyclerView and several container layouts. Inflation reads the layout and
 * hands its root to bind, which fetches seven children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. giftMsgLay is not looked up; it is the root
 * itself, so getRoot() and giftMsgLay return the same view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class LayoutGiftMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarMsg;

  @NonNull
  public final FrameLayout contentLay;

  /**
   * Same object as rootView, not a separate child; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final FrameLayout giftMsgLay;

  @NonNull
  public final TextView nameMsg;

  @NonNull
  public final RecyclerView recyclerGiftMsg;

  @NonNull
  public final LinearLayout shadowLayout;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final ImageView verifiedMsg;

  private LayoutGiftMsgBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarMsg,
      @NonNull FrameLayout contentLay, @NonNull FrameLayout giftMsgLay, @NonNull TextView nameMsg,
      @NonNull RecyclerView recyclerGiftMsg, @NonNull LinearLayout shadowLayout,
      @NonNull LinearLayout titleLay, @NonNull ImageView verifiedMsg) {
    this.rootView = rootView;
    this.avatarMsg = avatarMsg;
    this.contentLay = contentLay;
    this.giftMsgLay = giftMsgLay;
    this.nameMsg = nameMsg;
    this.recyclerGiftMsg = recyclerGiftMsg;
    this.shadowLayout = shadowLayout;
    this.titleLay = titleLay;
    this.verifiedMsg = verifiedMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout root itself and lets parent
    // supply its layout params; attaching by hand afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMsgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view; for example,
    // if avatar_msg and content_lay resolve but name_msg does not, the exception reports name_msg
    // and later ids are never checked.
    missingId: {
      id = R.id.avatar_msg;
      CircleImageView avatarMsg = ViewBindings.findChildViewById(rootView, id);
      if (avatarMsg == null) {
        break missingId;
      }

      id = R.id.content_lay;
      FrameLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      // No lookup is needed because giftMsgLay is the root; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout, before name_msg is checked.
      FrameLayout giftMsgLay = (FrameLayout) rootView;

      id = R.id.name_msg;
      TextView nameMsg = ViewBindings.findChildViewById(rootView, id);
      if (nameMsg == null) {
        break missingId;
      }

      id = R.id.recycler_gift_msg;
      RecyclerView recyclerGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftMsg == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      LinearLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.verified_msg;
      ImageView verifiedMsg = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMsg == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so rootView and giftMsgLay end up as
      // the same instance.
      return new LayoutGiftMsgBinding((FrameLayout) rootView, avatarMsg, contentLay, giftMsgLay,
          nameMsg, recyclerGiftMsg, shadowLayout, titleLay, verifiedMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

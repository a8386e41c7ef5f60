/*
 * Binds the item_chat_action layout to fifteen typed child views plus its RelativeLayout root.
 * Both inflate overloads end in bind, which is also the entry point for a root inflated elsewhere.
 * bind searches for each required id below the root in turn. It stores the results only when every
 * view is found, and otherwise throws a NullPointerException naming the first missing resource.
 * The instance then gives direct, final access to the views with no further lookups.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemChatActionBinding implements ViewBinding {
  /**
   * The view given to bind and exposed through getRoot; it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionChatFL;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final RelativeLayout avatarFrameLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final GifImageView gift;

  @NonNull
  public final TextView giftMsg;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final ImageView role;

  @NonNull
  public final ImageView roomRole;

  /**
   * Found by id below the root like the other children, so it is a separate RelativeLayout from
   * rootView, not the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView verified;

  /**
   * Private: instances come only from bind, so every argument has already passed a null check.
   */
  private ItemChatActionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionChatFL, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar2, @NonNull ImageView avatarFrameIv,
      @NonNull RelativeLayout avatarFrameLayout, @NonNull LinearLayout badgeLayout,
      @NonNull TextView content, @NonNull GifImageView gift, @NonNull TextView giftMsg,
      @NonNull TextView msgTimeTv, @NonNull ImageView role, @NonNull ImageView roomRole,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tag, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.actionChatFL = actionChatFL;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.badgeLayout = badgeLayout;
    this.content = content;
    this.gift = gift;
    this.giftMsg = giftMsg;
    this.msgTimeTv = msgTimeTv;
    this.role = role;
    this.roomRole = roomRole;
    this.rootLayout = rootLayout;
    this.tag = tag;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching by hand below keeps the return value as the item view,
    // since inflating with attach on would return parent.
    View root = inflater.inflate(R.layout.item_chat_action, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatActionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes id before its lookup, so any break carries out the id of the
    // first view not found, in the order below.
    missingId: {
      id = R.id.actionChatFL;
      FrameLayout actionChatFL = ViewBindings.findChildViewById(rootView, id);
      if (actionChatFL == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift;
      GifImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // Resource names with underscores (gift_msg, room_role, root_layout) still bind to camelCase
      // fields; the lookup uses the resource id, not the field name.
      id = R.id.gift_msg;
      TextView giftMsg = ViewBindings.findChildViewById(rootView, id);
      if (giftMsg == null) {
        break missingId;
      }

      id = R.id.msgTimeTv;
      TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.room_role;
      ImageView roomRole = ViewBindings.findChildViewById(rootView, id);
      if (roomRole == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemChatActionBinding((RelativeLayout) rootView, actionChatFL, avatar, avatar2,
          avatarFrameIv, avatarFrameLayout, badgeLayout, content, gift, giftMsg, msgTimeTv, role,
          roomRole, rootLayout, tag, verified);
    }
    // getResourceName gives the id as package:type/name text, so a missing verified view is
    // reported as package:id/verified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

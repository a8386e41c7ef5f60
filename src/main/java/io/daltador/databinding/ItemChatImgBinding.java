/*
 * Binds the item_chat_img layout to fourteen typed child views and its RelativeLayout root.
 * inflate builds the tree detached and hands it to bind, and callers with an existing row view
 * call bind directly. bind checks every required id below the root in a fixed order. It either
 * returns a binding whose final fields need no later lookups, or throws a NullPointerException
 * naming the first missing resource.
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

public final class ItemChatImgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind and is never searched for.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView emote;

  @NonNull
  public final FrameLayout imgChatFL;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final ImageView role;

  @NonNull
  public final ImageView roomRole;

  /**
   * A LinearLayout found below the root, distinct from rootView despite the name; here it even has
   * a different type from the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView verified;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private ItemChatImgBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar2, @NonNull ImageView avatarFrameIv,
      @NonNull RelativeLayout avatarFrameLayout, @NonNull LinearLayout badgeLayout,
      @NonNull TextView content, @NonNull ImageView emote, @NonNull FrameLayout imgChatFL,
      @NonNull TextView msgTimeTv, @NonNull ImageView role, @NonNull ImageView roomRole,
      @NonNull LinearLayout rootLayout, @NonNull TextView tag, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.badgeLayout = badgeLayout;
    this.content = content;
    this.emote = emote;
    this.imgChatFL = imgChatFL;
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
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root of the layout are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the item view; if attaching is asked
    // for, addView does it next.
    View root = inflater.inflate(R.layout.item_chat_img, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found;
    // every view earlier in the list was present.
    missingId: {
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

      id = R.id.emote;
      ImageView emote = ViewBindings.findChildViewById(rootView, id);
      if (emote == null) {
        break missingId;
      }

      id = R.id.imgChatFL;
      FrameLayout imgChatFL = ViewBindings.findChildViewById(rootView, id);
      if (imgChatFL == null) {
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

      // Looked up as root_layout below the root; a layout that moved this id onto the root itself
      // would make this search miss it and throw.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when all fourteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemChatImgBinding((RelativeLayout) rootView, avatar, avatar2, avatarFrameIv,
          avatarFrameLayout, badgeLayout, content, emote, imgChatFL, msgTimeTv, role, roomRole,
          rootLayout, tag, verified);
    }
    // getResourceName converts the failing int id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_chat_txt layout to twelve typed views under a RelativeLayout root. inflate builds
 * the row detached and forwards it to bind. bind looks up each required child id below the root in
 * turn, and treats the root itself as txtChatRL without any lookup. A missing child aborts with a
 * NullPointerException naming its resource, so a returned binding holds no null fields.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemChatTxtBinding implements ViewBinding {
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
  public final TextView msgTimeTv;

  @NonNull
  public final ImageView role;

  @NonNull
  public final ImageView roomRole;

  @NonNull
  public final TextView tag;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout txtChatRL;

  @NonNull
  public final ImageView verified;

  /**
   * Private; only bind builds instances, after all lookups pass.
   */
  private ItemChatTxtBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar2, @NonNull ImageView avatarFrameIv,
      @NonNull RelativeLayout avatarFrameLayout, @NonNull LinearLayout badgeLayout,
      @NonNull TextView content, @NonNull TextView msgTimeTv, @NonNull ImageView role,
      @NonNull ImageView roomRole, @NonNull TextView tag, @NonNull RelativeLayout txtChatRL,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.badgeLayout = badgeLayout;
    this.content = content;
    this.msgTimeTv = msgTimeTv;
    this.role = role;
    this.roomRole = roomRole;
    this.tag = tag;
    this.txtChatRL = txtChatRL;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the row itself; passing true here would return parent
    // instead, so attaching is done separately.
    View root = inflater.inflate(R.layout.item_chat_txt, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTxtBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so the code after the block knows which id failed first.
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

      // room_role maps to roomRole; lookups use the resource id, not the field name.
      id = R.id.room_role;
      ImageView roomRole = ViewBindings.findChildViewById(rootView, id);
      if (roomRole == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is the txtChatRL view, so no lookup is needed and this can never be null. The
      // cast sits mid-sequence: a root that is not a RelativeLayout throws ClassCastException
      // here, before verified is checked.
      RelativeLayout txtChatRL = (RelativeLayout) rootView;

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // rootView and txtChatRL receive the same RelativeLayout.
      return new ItemChatTxtBinding((RelativeLayout) rootView, avatar, avatar2, avatarFrameIv,
          avatarFrameLayout, badgeLayout, content, msgTimeTv, role, roomRole, tag, txtChatRL,
          verified);
    }
    // getResourceName yields package:type/name text for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sixteen required views of the fragment_sc_option layout: fifteen
 * TextViews and one CircleImageView from the circleimageview library, under a LinearLayout root.
 * Both inflate overloads create the tree and finish in bind. bind resolves the children one by one
 * by id, in the order the fields are declared, and throws on the first absent one. Each field is
 * final and set only by the private constructor, so a binding always points at one tree; inflating
 * again yields a new, separate binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentScOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChannel;

  @NonNull
  public final TextView addFavor;

  @NonNull
  public final TextView addMyChannel;

  /**
   * The only child that is not a TextView. It is typed as CircleImageView, so the view under
   * R.id.avatar must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView banEmote;

  @NonNull
  public final TextView blockBtn;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView giftSub;

  @NonNull
  public final TextView globalBan;

  @NonNull
  public final TextView moderator;

  @NonNull
  public final TextView mute;

  /**
   * R.id.name is also used in the profile edit layout, where it is an EditText. Lookups here
   * search only under this root, so the two do not interfere.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final TextView sendChatroom;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final TextView visit;

  /**
   * Fifteen parameters share the TextView type, so swapping two of them would still compile. bind
   * passes its locals in exactly this parameter order.
   */
  private FragmentScOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView addChannel,
      @NonNull TextView addFavor, @NonNull TextView addMyChannel, @NonNull CircleImageView avatar,
      @NonNull TextView banEmote, @NonNull TextView blockBtn, @NonNull TextView delete,
      @NonNull TextView giftSub, @NonNull TextView globalBan, @NonNull TextView moderator,
      @NonNull TextView mute, @NonNull TextView name, @NonNull TextView reportBtn,
      @NonNull TextView sendChatroom, @NonNull TextView timeout, @NonNull TextView visit) {
    this.rootView = rootView;
    this.addChannel = addChannel;
    this.addFavor = addFavor;
    this.addMyChannel = addMyChannel;
    this.avatar = avatar;
    this.banEmote = banEmote;
    this.blockBtn = blockBtn;
    this.delete = delete;
    this.giftSub = giftSub;
    this.globalBan = globalBan;
    this.moderator = moderator;
    this.mute = mute;
    this.name = name;
    this.reportBtn = reportBtn;
    this.sendChatroom = sendChatroom;
    this.timeout = timeout;
    this.visit = visit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own root view. The parent only
    // contributes layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_sc_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // There are sixteen lookups in a row. For example, if every view up to mute is found but name
    // is not, the twelfth check breaks and the message names R.id.name.
    missingId: {
      id = R.id.add_channel;
      TextView addChannel = ViewBindings.findChildViewById(rootView, id);
      if (addChannel == null) {
        break missingId;
      }

      id = R.id.add_favor;
      TextView addFavor = ViewBindings.findChildViewById(rootView, id);
      if (addFavor == null) {
        break missingId;
      }

      id = R.id.add_my_channel;
      TextView addMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (addMyChannel == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The result is assigned to a CircleImageView variable, so a different view class under this
      // id throws ClassCastException rather than breaking out.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ban_emote;
      TextView banEmote = ViewBindings.findChildViewById(rootView, id);
      if (banEmote == null) {
        break missingId;
      }

      id = R.id.block_btn;
      TextView blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gift_sub;
      TextView giftSub = ViewBindings.findChildViewById(rootView, id);
      if (giftSub == null) {
        break missingId;
      }

      id = R.id.global_ban;
      TextView globalBan = ViewBindings.findChildViewById(rootView, id);
      if (globalBan == null) {
        break missingId;
      }

      id = R.id.moderator;
      TextView moderator = ViewBindings.findChildViewById(rootView, id);
      if (moderator == null) {
        break missingId;
      }

      id = R.id.mute;
      TextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.send_chatroom;
      TextView sendChatroom = ViewBindings.findChildViewById(rootView, id);
      if (sendChatroom == null) {
        break missingId;
      }

      id = R.id.timeout;
      TextView timeout = ViewBindings.findChildViewById(rootView, id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.visit;
      TextView visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The root cast requires a
      // LinearLayout.
      return new FragmentScOptionBinding((LinearLayout) rootView, addChannel, addFavor,
          addMyChannel, avatar, banEmote, blockBtn, delete, giftSub, globalBan, moderator, mute,
          name, reportBtn, sendChatroom, timeout, visit);
    }
    // Runs only after a break. getResourceName maps the id left in id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_player_chat, rooted in a FrameLayout, to nine public views beneath it,
 * among them an EditText, a RecyclerView and an app GiftSenderHighlightView. inflate produces the
 * tree and passes its root to bind. bind looks up each ID in sequence, throws a
 * NullPointerException naming the first one that is absent, and otherwise calls the private
 * constructor. A binding is thus either complete or not created at all, and its final fields
 * cannot change once it is built.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.app.gift.view.GiftSenderHighlightView;

public final class FragmentPlayerChatBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, matching the cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView easterInIV;

  @NonNull
  public final ImageView emote;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView giftLemonImg;

  @NonNull
  public final GiftSenderHighlightView giftSenderHighlight;

  @NonNull
  public final FrameLayout giftSenderHighlightContainerPortrait;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Four ImageView parameters sit side by side, so arguments must stay in the order used at the
   * end of bind. A swap would compile and silently wire the wrong fields.
   */
  private FragmentPlayerChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView easterInIV,
      @NonNull ImageView emote, @NonNull ImageView giftImg, @NonNull ImageView giftLemonImg,
      @NonNull GiftSenderHighlightView giftSenderHighlight,
      @NonNull FrameLayout giftSenderHighlightContainerPortrait, @NonNull EditText input,
      @NonNull TextView newMsg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.easterInIV = easterInIV;
    this.emote = emote;
    this.giftImg = giftImg;
    this.giftLemonImg = giftLemonImg;
    this.giftSenderHighlight = giftSenderHighlight;
    this.giftSenderHighlightContainerPortrait = giftSenderHighlightContainerPortrait;
    this.input = input;
    this.newMsg = newMsg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so that the FrameLayout root, not the parent, is returned
    // for bind. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_player_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing the ID before each search lets the code after the block report which view was
      // missing. For example, if gift_img is absent, easterInIV and emote were already found and
      // id is R.id.gift_img at the break.
      id = R.id.easterInIV;
      ImageView easterInIV = ViewBindings.findChildViewById(rootView, id);
      if (easterInIV == null) {
        break missingId;
      }

      id = R.id.emote;
      ImageView emote = ViewBindings.findChildViewById(rootView, id);
      if (emote == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_lemon_img;
      ImageView giftLemonImg = ViewBindings.findChildViewById(rootView, id);
      if (giftLemonImg == null) {
        break missingId;
      }

      id = R.id.gift_sender_highlight;
      // GiftSenderHighlightView and the FrameLayout at gift_sender_highlight_container_portrait
      // are looked up under separate IDs. Both must exist, and nothing here checks whether one
      // contains the other.
      GiftSenderHighlightView giftSenderHighlight = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderHighlight == null) {
        break missingId;
      }

      id = R.id.gift_sender_highlight_container_portrait;
      FrameLayout giftSenderHighlightContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderHighlightContainerPortrait == null) {
        break missingId;
      }

      // The EditText is found like any other view; a non-EditText at this ID would throw
      // ClassCastException on assignment.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.new_msg;
      TextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a view of another type passed to bind throws
      // ClassCastException here.
      return new FragmentPlayerChatBinding((FrameLayout) rootView, easterInIV, emote, giftImg,
          giftLemonImg, giftSenderHighlight, giftSenderHighlightContainerPortrait, input, newMsg,
          recyclerView);
    }
    // getResourceName converts the ID left by the break into a package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

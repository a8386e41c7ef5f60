/*
 * Turns the fragment_player_chat_stream_face layout into an object that holds its FrameLayout root
 * and six required child views in public final fields. Both inflate overloads inflate the layout
 * and hand its root to bind, which is also the entry point for a view that is already inflated.
 * bind resolves every id in a fixed order and calls the private constructor only after all six
 * lookups succeed, so an instance never holds a null view.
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

public final class FragmentPlayerChatStreamFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emote;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareImg;

  private FragmentPlayerChatStreamFaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emote, @NonNull ImageView giftImg, @NonNull EditText input,
      @NonNull TextView newMsg, @NonNull RecyclerView recyclerView, @NonNull ImageView shareImg) {
    this.rootView = rootView;
    this.emote = emote;
    this.giftImg = giftImg;
    this.input = input;
    this.newMsg = newMsg;
    this.recyclerView = recyclerView;
    this.shareImg = shareImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerChatStreamFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerChatStreamFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, while a
    // non-null parent still supplies the root's layout params. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_chat_stream_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerChatStreamFaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so it still holds the failing id after a break. For
    // example, if only gift_img is absent, emote passes, the second check breaks, and the message
    // ends in gift_img's resource name.
    missingId: {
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

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentPlayerChatStreamFaceBinding((FrameLayout) rootView, emote, giftImg, input,
          newMsg, recyclerView, shareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

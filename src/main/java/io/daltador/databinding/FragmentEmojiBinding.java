/*
 * Binds the fragment_emoji layout. inflate builds the tree from that layout and passes its root to
 * bind. bind finds six child views by id (a delete ImageButton, a send TextView, two RecyclerViews
 * and two container layouts) and passes them, with the root, to the private constructor. The
 * fields are final and set once, so a binding either has every view or bind throws, naming the
 * first absent id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentEmojiBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given view to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final RelativeLayout emoteGlobalNavLayout;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final RecyclerView recyclerEmojiNav;

  @NonNull
  public final LinearLayout recyclerEmojiNavLayout;

  @NonNull
  public final TextView sendBtn;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private FragmentEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deleteBtn,
      @NonNull RelativeLayout emoteGlobalNavLayout, @NonNull RecyclerView recyclerEmoji,
      @NonNull RecyclerView recyclerEmojiNav, @NonNull LinearLayout recyclerEmojiNavLayout,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.emoteGlobalNavLayout = emoteGlobalNavLayout;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerEmojiNav = recyclerEmojiNav;
    this.recyclerEmojiNavLayout = recyclerEmojiNavLayout;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the returned view is the layout root, not parent;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and end at the first null, which leaves id naming that view; a root
   * that is not a LinearLayout fails the cast only after all six views are found.
   */
  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The id name emote_global_navLayout is also bound, again as a RelativeLayout, in
      // FragmentEmoteBinding; each binding looks it up only beneath its own root.
      id = R.id.emote_global_navLayout;
      RelativeLayout emoteGlobalNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoteGlobalNavLayout == null) {
        break missingId;
      }

      id = R.id.recycler_emoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.recycler_emoji_nav;
      RecyclerView recyclerEmojiNav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmojiNav == null) {
        break missingId;
      }

      id = R.id.recycler_emoji_nav_layout;
      LinearLayout recyclerEmojiNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmojiNavLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast is the last check.
      return new FragmentEmojiBinding((LinearLayout) rootView, deleteBtn, emoteGlobalNavLayout,
          recyclerEmoji, recyclerEmojiNav, recyclerEmojiNavLayout, sendBtn);
    }
    // For example, a missing send button gives "Missing required view with ID:
    // io.daltador:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull result, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

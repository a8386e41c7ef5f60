/*
 * Binds the fragment_emote layout. inflate creates the tree, and bind finds five child views by id
 * (a CircleImageView, three RelativeLayouts and a RecyclerView) and passes them, with the root, to
 * the private constructor. A binding exists only when all five are present; otherwise bind throws,
 * naming the first missing id in lookup order.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentEmoteBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; the five fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library; the view with this id in the layout must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView emoteChannelNavIV;

  @NonNull
  public final RelativeLayout emoteChannelNavLayout;

  @NonNull
  public final RelativeLayout emoteGlobalNavLayout;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final RecyclerView recyclerEmote;

  /**
   * Private and fed only by bind, after every argument has been checked for null.
   */
  private FragmentEmoteBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView emoteChannelNavIV, @NonNull RelativeLayout emoteChannelNavLayout,
      @NonNull RelativeLayout emoteGlobalNavLayout, @NonNull RelativeLayout favoriteLayout,
      @NonNull RecyclerView recyclerEmote) {
    this.rootView = rootView;
    this.emoteChannelNavIV = emoteChannelNavIV;
    this.emoteChannelNavLayout = emoteChannelNavLayout;
    this.emoteGlobalNavLayout = emoteGlobalNavLayout;
    this.favoriteLayout = favoriteLayout;
    this.recyclerEmote = recyclerEmote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens afterwards, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_emote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first null, so a layout missing several views
   * reports only the earliest; a root that is not a LinearLayout fails the cast at the end.
   */
  @NonNull
  public static FragmentEmoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view
      // failed.
      id = R.id.emote_channel_navIV;
      CircleImageView emoteChannelNavIV = ViewBindings.findChildViewById(rootView, id);
      if (emoteChannelNavIV == null) {
        break missingId;
      }

      id = R.id.emote_channel_navLayout;
      RelativeLayout emoteChannelNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoteChannelNavLayout == null) {
        break missingId;
      }

      id = R.id.emote_global_navLayout;
      RelativeLayout emoteGlobalNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoteGlobalNavLayout == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.recycler_emote;
      RecyclerView recyclerEmote = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmote == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new FragmentEmoteBinding((LinearLayout) rootView, emoteChannelNavIV,
          emoteChannelNavLayout, emoteGlobalNavLayout, favoriteLayout, recyclerEmote);
    }
    // For example, a missing favoriteLayout gives "Missing required view with ID:
    // io.daltador:id/favoriteLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the failing id, as in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds eleven child views of the item_clip_port layout, among them a ClipPlayer and a
 * CircleImageView, plus its FrameLayout root, into final public fields. inflate builds the tree
 * from the layout and passes it to bind. bind looks up each child id in turn and stops at the
 * first absent one, throwing a NullPointerException that names it. The root is exposed twice,
 * through getRoot and through rootLayout, and both refer to the same FrameLayout.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.player.ClipPlayer;

public final class ItemClipPortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView descriptTxt;

  @NonNull
  public final ImageView foreLay;

  @NonNull
  public final TextView name;

  /**
   * Here R.id.picked is a TextView, unlike the ImageView bound from that id in
   * ItemClipMgtNewBinding; if the layout put another view type under this id, the assignment in
   * bind would fail with ClassCastException.
   */
  @NonNull
  public final TextView picked;

  @NonNull
  public final ClipPlayer playerView;

  /**
   * Not found by lookup: bind fills it with the root view itself, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView upvoteCount;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final TextView viewCount;

  private ItemClipPortBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView commentCount, @NonNull TextView descriptTxt, @NonNull ImageView foreLay,
      @NonNull TextView name, @NonNull TextView picked, @NonNull ClipPlayer playerView,
      @NonNull FrameLayout rootLayout, @NonNull TextView shareCount, @NonNull TextView upvoteCount,
      @NonNull ImageView verified, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.descriptTxt = descriptTxt;
    this.foreLay = foreLay;
    this.name = name;
    this.picked = picked;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.shareCount = shareCount;
    this.upvoteCount = upvoteCount;
    this.verified = verified;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get matching layout parameters; attachToParent
    // takes effect through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clip_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipPortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the listed order, and the first null one leaves the block with id set to
    // that view's id; views after it are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.descript_txt;
      TextView descriptTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptTxt == null) {
        break missingId;
      }

      id = R.id.fore_lay;
      ImageView foreLay = ViewBindings.findChildViewById(rootView, id);
      if (foreLay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picked;
      TextView picked = ViewBindings.findChildViewById(rootView, id);
      if (picked == null) {
        break missingId;
      }

      id = R.id.player_view;
      ClipPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than an id lookup, which throws ClassCastException if
      // it is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.upvote_count;
      TextView upvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCount == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once as rootLayout.
      return new ItemClipPortBinding((FrameLayout) rootView, avatar, commentCount, descriptTxt,
          foreLay, name, picked, playerView, rootLayout, shareCount, upvoteCount, verified,
          viewCount);
    }
    // If player_view is absent but every view before it is present, id holds R.id.player_view
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

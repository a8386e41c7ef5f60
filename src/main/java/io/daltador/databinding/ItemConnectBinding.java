/*
 * Exposes the avatar, display name, follow, follower, rerun and verified views of the item_connect
 * layout, under a LinearLayout root. inflate creates the tree and then calls bind. bind looks up
 * the six ids in order and returns a binding only if all are found; otherwise it throws, naming
 * the first missing id. All fields are final, so a binding stays fixed to the one tree it was
 * bound to.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView follower;

  @NonNull
  public final ImageView rerun;

  @NonNull
  public final ImageView verified;

  private ItemConnectBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView displayName, @NonNull TextView follow, @NonNull TextView follower,
      @NonNull ImageView rerun, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.follow = follow;
    this.follower = follower;
    this.rerun = rerun;
    this.verified = verified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately below, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Jumping out of this block skips the return, so reaching the throw below means id names the
    // lookup that failed.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.rerun;
      ImageView rerun = ViewBindings.findChildViewById(rootView, id);
      if (rerun == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemConnectBinding((LinearLayout) rootView, avatar, displayName, follow, follower,
          rerun, verified);
    }
    // If follow is absent while avatar and display_name are present, id holds R.id.follow, and the
    // message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_search_channel layout, a LinearLayout root with a circular
 * avatar, three text views and two images. Both inflate variants produce the layout and pass it to
 * bind. bind looks up the six children in declaration order and throws a NullPointerException
 * naming the first ID it cannot find. Otherwise the private constructor stores the references for
 * use through the public fields and getRoot.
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

public final class ItemSearchChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView follower;

  /**
   * rerun and verified are both required ImageViews; bind fails if either ID is missing, whether
   * or not it is shown.
   */
  @NonNull
  public final ImageView rerun;

  @NonNull
  public final ImageView verified;

  /**
   * Private, so an instance exists only after bind has found all six children.
   */
  private ItemSearchChannelBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView category, @NonNull TextView displayName, @NonNull TextView follower,
      @NonNull ImageView rerun, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.category = category;
    this.displayName = displayName;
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
  public static ItemSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no container and no attachment; a caller can add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters of the parent's type while
    // still leaving the root detached until addView.
    View root = inflater.inflate(R.layout.item_search_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChannelBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The ID display_name maps to the displayName field; bind keeps them paired by assigning id
      // just before each lookup.
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      // A LinearLayout root is required, or the cast throws ClassCastException after all six
      // lookups have passed.
      return new ItemSearchChannelBinding((LinearLayout) rootView, avatar, category, displayName,
          follower, rerun, verified);
    }
    // If avatar and verified are both missing, id still holds avatar, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

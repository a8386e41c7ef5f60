/*
 * Gives typed access to the views of the item_recommend layout, whose root is a CardView. Both
 * inflate methods build the layout and pass its root to bind. bind looks up each required child by
 * ID, throws for the first one that is missing, and hands the found references to the private
 * constructor. The resulting object keeps those references for its lifetime and returns the root
 * card through getRoot.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView name;

  /**
   * This is the very object behind getRoot, because bind casts the root itself and does not search
   * for a child.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView verified;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null once
   * an instance exists.
   */
  private ItemRecommendBinding(@NonNull CardView rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView checkMark, @NonNull TextView follow, @NonNull TextView follower,
      @NonNull TextView name, @NonNull CardView rootLayout, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkMark = checkMark;
    this.follow = follow;
    this.follower = follower;
    this.name = name;
    this.rootLayout = rootLayout;
    this.verified = verified;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout parameters from
    // it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, before the verified lookup
      // runs.
      CardView rootLayout = (CardView) rootView;

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      return new ItemRecommendBinding((CardView) rootView, avatar, checkMark, follow, follower,
          name, rootLayout, verified);
    }
    // id still holds the ID whose lookup failed. For example, if both follow and name are absent,
    // the break at follow fires first, so follow is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

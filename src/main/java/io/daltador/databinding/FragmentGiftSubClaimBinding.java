/*
 * Wraps the fragment_gift_sub_claim layout in an object with typed references to its LinearLayout
 * root and five children. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by ID and builds the binding, or throws NullPointerException naming the
 * first missing ID.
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

public final class FragmentGiftSubClaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout element must be that class
   * or a subclass for the lookup's typed assignment to hold.
   */
  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final TextView claimBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final TextView title;

  private FragmentGiftSubClaimBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull TextView claimBtn, @NonNull TextView content,
      @NonNull TextView dismissBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.claimBtn = claimBtn;
    this.content = content;
    this.dismissBtn = dismissBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static FragmentGiftSubClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSubClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root rather than the parent. A true
    // attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_sub_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's children. A root that is not a ViewGroup makes avatar_img the
   * first reported missing view.
   */
  @NonNull
  public static FragmentGiftSubClaimBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.claim_btn;
      TextView claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGiftSubClaimBinding((LinearLayout) rootView, avatarImg, claimBtn, content,
          dismissBtn, title);
    }
    // id holds the first ID whose lookup failed, in the order avatar_img, claim_btn, content,
    // dismiss_btn, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

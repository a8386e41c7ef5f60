/*
 * Binds one row of the top_list_list_item layout: a RelativeLayout holding rank, user name, amount
 * and reward texts, avatar images with frames, a chest image, a live badge and a reward container.
 * inflate builds the row, and bind resolves twelve child views by id in the order the fields are
 * declared. The binding is built only if every one of them is found. Two fields are easy to
 * confuse: root is the inflated layout root returned by getRoot, while rootView is a separate
 * descendant whose id is rootView.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class TopListListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView chestIv;

  @NonNull
  public final ImageView headFrameIv;

  @NonNull
  public final RoundTextView liveTv;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardTV;

  /**
   * A descendant RelativeLayout with id rootView, not the layout root; code that needs the whole
   * row should use getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView userNameTV;

  private TopListListItemBinding(@NonNull RelativeLayout root, @NonNull TextView amountTv,
      @NonNull ImageView avatarFrameIv, @NonNull CircleImageView avatarIV,
      @NonNull ImageView chestIv, @NonNull ImageView headFrameIv, @NonNull RoundTextView liveTv,
      @NonNull TextView rankTV, @NonNull ImageView rewardIv, @NonNull LinearLayout rewardLayout,
      @NonNull TextView rewardTV, @NonNull RelativeLayout rootView, @NonNull TextView userNameTV) {
    this.root = root;
    this.amountTv = amountTv;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarIV = avatarIV;
    this.chestIv = chestIv;
    this.headFrameIv = headFrameIv;
    this.liveTv = liveTv;
    this.rankTV = rankTV;
    this.rewardIv = rewardIv;
    this.rewardLayout = rewardLayout;
    this.rewardTV = rewardTV;
    this.rootView = rootView;
    this.userNameTV = userNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopListListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the row root; adding to parent happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_list_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.avatarFrameIv;
      ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      CircleImageView avatarIV = ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.chestIv;
      ImageView chestIv = ViewBindings.findChildViewById(rootView, id);
      if (chestIv == null) {
        break missingId;
      }

      id = R.id.headFrameIv;
      ImageView headFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (headFrameIv == null) {
        break missingId;
      }

      id = R.id.liveTv;
      RoundTextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.rankTV;
      TextView rankTV = ViewBindings.findChildViewById(rootView, id);
      if (rankTV == null) {
        break missingId;
      }

      id = R.id.rewardIv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardTV;
      TextView rewardTV = ViewBindings.findChildViewById(rootView, id);
      if (rewardTV == null) {
        break missingId;
      }

      // The parameter already uses the name rootView, so the child with id rootView is held in
      // rootView_ and later becomes the public rootView field.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      // The parameter, not rootView_, becomes root, so getRoot returns the inflated row while the
      // rootView field holds the child. The root must be a RelativeLayout for the cast to succeed.
      return new TopListListItemBinding((RelativeLayout) rootView, amountTv, avatarFrameIv, avatarIV,
          chestIv, headFrameIv, liveTv, rankTV, rewardIv, rewardLayout, rewardTV, rootView_,
          userNameTV);
    }
    // After a break, id names the first of the twelve lookups that failed. For example, a row
    // missing both rewardTV and userNameTV reports rewardTV, because rewardTV is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

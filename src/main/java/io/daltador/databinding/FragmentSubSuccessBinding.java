/*
 * Binds the fragment_sub_success layout to typed fields for its avatar, frame, background, text
 * and button views. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind. They can also call bind directly on an existing tree. bind
 * checks each required child in a fixed order and throws at the first one not found, naming it by
 * resource name. Otherwise it builds the binding through the private constructor, so all public
 * fields are set.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

/**
 * Each field refers to a view inside the root tree; the binding stores references and creates no
 * views of its own.
 */
public final class FragmentSubSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final RelativeLayout avatarFrameLayout;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView displayNameTxt;

  @NonNull
  public final ImageView subBgImg;

  @NonNull
  public final TextView subSuccessTxt;

  /**
   * Called only from bind, with views that have passed their null checks.
   */
  private FragmentSubSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarFrameIv, @NonNull RelativeLayout avatarFrameLayout,
      @NonNull CircleImageView avatarImg, @NonNull ImageView closeBtn, @NonNull TextView closeTV,
      @NonNull TextView confirmBtn, @NonNull TextView displayNameTxt, @NonNull ImageView subBgImg,
      @NonNull TextView subSuccessTxt) {
    this.rootView = rootView;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.avatarImg = avatarImg;
    this.closeBtn = closeBtn;
    this.closeTV = closeTV;
    this.confirmBtn = confirmBtn;
    this.displayNameTxt = displayNameTxt;
    this.subBgImg = subBgImg;
    this.subSuccessTxt = subSuccessTxt;
  }

  /**
   * The root is the view passed to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentSubSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the call returns the inflated root itself, which bind needs. A
    // non-null parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_sub_success, parent, false);
    // Attaching here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.avatarFrameIv;
      ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatarFrameLayout;
      RelativeLayout avatarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameLayout == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      // Lookups run in this order, so if both confirm_btn and sub_bg_img are absent, only
      // confirm_btn is reported.
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.display_name_txt;
      TextView displayNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTxt == null) {
        break missingId;
      }

      id = R.id.sub_bg_img;
      ImageView subBgImg = ViewBindings.findChildViewById(rootView, id);
      if (subBgImg == null) {
        break missingId;
      }

      id = R.id.sub_success_txt;
      TextView subSuccessTxt = ViewBindings.findChildViewById(rootView, id);
      if (subSuccessTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new FragmentSubSuccessBinding((LinearLayout) rootView, avatarFrameIv,
          avatarFrameLayout, avatarImg, closeBtn, closeTV, confirmBtn, displayNameTxt, subBgImg,
          subSuccessTxt);
    }
    // getResourceName gives the full package:type/entry name of the id last set, for example one
    // ending in :id/sub_success_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_sub_err layout and collects nine of its child views into final public
 * fields, so callers can use them without repeated findViewById calls. Both inflate overloads end
 * in bind, which finds each child by resource ID and builds the instance only when every child is
 * found. getRoot returns the LinearLayout at the top of the layout, which is the view a caller
 * adds to a container.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentSubErrBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView avatarFrameIv;

  public final RelativeLayout avatarFrameLayout;

  public final CircleImageView avatarImg;

  public final ImageView closeBtn;

  public final TextView closeTV;

  public final TextView confirmBtn;

  public final TextView displayNameTxt;

  public final ImageView subBgImg;

  public final TextView subErrTxt;

  private FragmentSubErrBinding(LinearLayout rootView, ImageView avatarFrameIv,
      RelativeLayout avatarFrameLayout, CircleImageView avatarImg, ImageView closeBtn,
      TextView closeTV, TextView confirmBtn, TextView displayNameTxt, ImageView subBgImg,
      TextView subErrTxt) {
    this.rootView = rootView;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.avatarImg = avatarImg;
    this.closeBtn = closeBtn;
    this.closeTV = closeTV;
    this.confirmBtn = confirmBtn;
    this.displayNameTxt = displayNameTxt;
    this.subBgImg = subBgImg;
    this.subErrTxt = subErrTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSubErrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so LayoutInflater returns the inflated root
   * rather than the parent, while parent still supplies the layout params. Attaching is then done
   * by addView, so a true attachToParent needs a non-null parent.
   */
  public static FragmentSubErrBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubErrBinding bind(View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup, so breaking out of the block
    // leaves id naming the first absent view. Lookups run in field order and stop at the first
    // miss: if both closeBtn and subErrTxt were absent, only close_btn would be reported.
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

      id = R.id.sub_err_txt;
      TextView subErrTxt = ViewBindings.findChildViewById(rootView, id);
      if (subErrTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed. A root of another
      // type throws ClassCastException here.
      return new FragmentSubErrBinding((LinearLayout) rootView, avatarFrameIv, avatarFrameLayout,
          avatarImg, closeBtn, closeTV, confirmBtn, displayNameTxt, subBgImg, subErrTxt);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

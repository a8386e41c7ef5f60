/*
 * Inflates the fragment_sub_pager layout and binds eight child views to final public fields: an
 * avatar, close and option buttons, name and sub texts, a background image and a CustomViewPager.
 * Both inflate overloads pass the inflated root to bind, which finds every child by ID and builds
 * the instance only when all are present. Otherwise it throws, naming the first absent ID.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.widget.CustomViewPager;

public final class FragmentSubPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView avatarImg;

  public final ImageView closeBtn;

  public final TextView displayNameTxt;

  public final TextView giftSubTxt;

  public final ImageView optionBtn;

  public final ImageView subBgImg;

  public final TextView subTxt;

  public final CustomViewPager viewPager;

  private FragmentSubPagerBinding(LinearLayout rootView, CircleImageView avatarImg,
      ImageView closeBtn, TextView displayNameTxt, TextView giftSubTxt, ImageView optionBtn,
      ImageView subBgImg, TextView subTxt, CustomViewPager viewPager) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.closeBtn = closeBtn;
    this.displayNameTxt = displayNameTxt;
    this.giftSubTxt = giftSubTxt;
    this.optionBtn = optionBtn;
    this.subBgImg = subBgImg;
    this.subTxt = subTxt;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSubPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the new root itself, which is what bind needs. When
   * attachToParent is true, addView then attaches it, so parent must be non-null in that case.
   */
  public static FragmentSubPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubPagerBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so the shared error path after the block can name it.
    // view_pager is checked last, so a missing view_pager is reported only after the seven other
    // lookups have succeeded.
    missingId: {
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

      id = R.id.display_name_txt;
      TextView displayNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_txt;
      TextView giftSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSubTxt == null) {
        break missingId;
      }

      id = R.id.option_btn;
      ImageView optionBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.sub_bg_img;
      ImageView subBgImg = ViewBindings.findChildViewById(rootView, id);
      if (subBgImg == null) {
        break missingId;
      }

      id = R.id.sub_txt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view is assigned as CustomViewPager through the lookup's generic return type, so a
      // view of another class under view_pager fails with ClassCastException.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSubPagerBinding((LinearLayout) rootView, avatarImg, closeBtn, displayNameTxt,
          giftSubTxt, optionBtn, subBgImg, subTxt, viewPager);
    }
    // Any break lands here with id still set to the lookup that failed. getResourceName turns that
    // ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

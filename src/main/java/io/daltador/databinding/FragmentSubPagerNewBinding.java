/*
 * Turns the fragment_sub_pager_new layout into an object whose final fields hold its named child
 * views, so callers can use them without repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind, which finds every required child by id and then calls the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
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
import io.daltador.widget.CustomViewPager;

/**
 * Instances come only from inflate or bind, since the constructor is private, so every public
 * field is non-null once a binding exists.
 */
public final class FragmentSubPagerNewBinding implements ViewBinding {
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
  public final TextView displayNameTxt;

  @NonNull
  public final TextView giftSubTxt;

  @NonNull
  public final ImageView optionBtn;

  @NonNull
  public final ImageView subBgImg;

  @NonNull
  public final TextView subGuideContent;

  @NonNull
  public final TextView subGuideTitle;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores the views found by bind as they are; the parameter order must match the call at the end
   * of bind.
   */
  private FragmentSubPagerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarFrameIv, @NonNull RelativeLayout avatarFrameLayout,
      @NonNull CircleImageView avatarImg, @NonNull ImageView closeBtn, @NonNull TextView closeTV,
      @NonNull TextView displayNameTxt, @NonNull TextView giftSubTxt, @NonNull ImageView optionBtn,
      @NonNull ImageView subBgImg, @NonNull TextView subGuideContent,
      @NonNull TextView subGuideTitle, @NonNull LinearLayout subLayout, @NonNull TextView subTxt,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameLayout = avatarFrameLayout;
    this.avatarImg = avatarImg;
    this.closeBtn = closeBtn;
    this.closeTV = closeTV;
    this.displayNameTxt = displayNameTxt;
    this.giftSubTxt = giftSubTxt;
    this.optionBtn = optionBtn;
    this.subBgImg = subBgImg;
    this.subGuideContent = subGuideContent;
    this.subGuideTitle = subGuideTitle;
    this.subLayout = subLayout;
    this.subTxt = subTxt;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSubPagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentSubPagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true, LayoutInflater would
    // return the parent instead. Giving parent here still lets the root's layout params match that
    // container.
    View root = inflater.inflate(R.layout.fragment_sub_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout; rootView must itself be a LinearLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentSubPagerNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup so the error path can name exactly the child that
      // failed.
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

      id = R.id.sub_guide_content;
      TextView subGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (subGuideContent == null) {
        break missingId;
      }

      id = R.id.sub_guide_title;
      TextView subGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGuideTitle == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.sub_txt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this return means every lookup above found a view.
      return new FragmentSubPagerNewBinding((LinearLayout) rootView, avatarFrameIv,
          avatarFrameLayout, avatarImg, closeBtn, closeTV, displayNameTxt, giftSubTxt, optionBtn,
          subBgImg, subGuideContent, subGuideTitle, subLayout, subTxt, viewPager);
    }
    // Example: if avatar_img is absent, the two lookups before it succeed, id is R.id.avatar_img
    // at the break, and getResourceName yields a full name ending in :id/avatar_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

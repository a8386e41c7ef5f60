/*
 * Binds the fragment_sub layout, a FrameLayout root with eleven typed child views, so calling code
 * can use fields instead of lookups. Both inflate overloads go through bind, and bind needs every
 * one of the eleven IDs to be present. bind checks them in a fixed order and throws a
 * NullPointerException naming the first missing one. Only when all are found does it cast the root
 * and call the private constructor. Nothing is reassigned after construction, so the binding
 * reflects one inflated tree.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout exBenefitLay;

  @NonNull
  public final TextView exBenefitTitle;

  @NonNull
  public final TextView exBenefitTxt;

  @NonNull
  public final ImageView lemonBackImg;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final LinearLayout subDetailsLay;

  @NonNull
  public final TextView subDetailsTxt;

  @NonNull
  public final LinearLayout subStreakLay;

  @NonNull
  public final ProgressBar subStreakProgress;

  @NonNull
  public final TextView subStreakTitleTxt;

  @NonNull
  public final TextView subTitleTxt;

  private FragmentSubBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout exBenefitLay,
      @NonNull TextView exBenefitTitle, @NonNull TextView exBenefitTxt,
      @NonNull ImageView lemonBackImg, @NonNull TextView subBtn,
      @NonNull LinearLayout subDetailsLay, @NonNull TextView subDetailsTxt,
      @NonNull LinearLayout subStreakLay, @NonNull ProgressBar subStreakProgress,
      @NonNull TextView subStreakTitleTxt, @NonNull TextView subTitleTxt) {
    this.rootView = rootView;
    this.exBenefitLay = exBenefitLay;
    this.exBenefitTitle = exBenefitTitle;
    this.exBenefitTxt = exBenefitTxt;
    this.lemonBackImg = lemonBackImg;
    this.subBtn = subBtn;
    this.subDetailsLay = subDetailsLay;
    this.subDetailsTxt = subDetailsTxt;
    this.subStreakLay = subStreakLay;
    this.subStreakProgress = subStreakProgress;
    this.subStreakTitleTxt = subStreakTitleTxt;
    this.subTitleTxt = subTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the flag is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for all eleven failed lookups. A break skips the
    // constructor and falls to the throw.
    missingId: {
      // id is overwritten before each search and holds the ID that failed when the block exits.
      // For example, if sub_details_txt and sub_title_txt are both missing, the error names
      // sub_details_txt because it is searched first.
      id = R.id.ex_benefit_lay;
      LinearLayout exBenefitLay = ViewBindings.findChildViewById(rootView, id);
      if (exBenefitLay == null) {
        break missingId;
      }

      id = R.id.ex_benefit_title;
      TextView exBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exBenefitTitle == null) {
        break missingId;
      }

      id = R.id.ex_benefit_txt;
      TextView exBenefitTxt = ViewBindings.findChildViewById(rootView, id);
      if (exBenefitTxt == null) {
        break missingId;
      }

      id = R.id.lemon_back_img;
      ImageView lemonBackImg = ViewBindings.findChildViewById(rootView, id);
      if (lemonBackImg == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      // Each check below follows the same pattern: set id, search the root's descendants, and
      // break if nothing is found.
      id = R.id.sub_details_lay;
      LinearLayout subDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (subDetailsLay == null) {
        break missingId;
      }

      id = R.id.sub_details_txt;
      TextView subDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (subDetailsTxt == null) {
        break missingId;
      }

      id = R.id.sub_streak_lay;
      LinearLayout subStreakLay = ViewBindings.findChildViewById(rootView, id);
      if (subStreakLay == null) {
        break missingId;
      }

      id = R.id.sub_streak_progress;
      ProgressBar subStreakProgress = ViewBindings.findChildViewById(rootView, id);
      if (subStreakProgress == null) {
        break missingId;
      }

      id = R.id.sub_streak_title_txt;
      TextView subStreakTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subStreakTitleTxt == null) {
        break missingId;
      }

      id = R.id.sub_title_txt;
      TextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxt == null) {
        break missingId;
      }

      // At this point all eleven children are non-null. The FrameLayout cast is the only remaining
      // check, and it throws ClassCastException for any other root type.
      return new FragmentSubBinding((FrameLayout) rootView, exBenefitLay, exBenefitTitle,
          exBenefitTxt, lemonBackImg, subBtn, subDetailsLay, subDetailsTxt, subStreakLay,
          subStreakProgress, subStreakTitleTxt, subTitleTxt);
    }
    // The failing ID becomes a name like "<package>:id/sub_btn". That lets the exception say which
    // layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_gift_sub layout in an object with typed references to its FrameLayout root
 * and twenty-five child views. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up all children one by one and hands them to the private constructor in the
 * same order. The children form five parallel groups whose names end in 1, 5, 10, 20 and 50, plus
 * standalone text, button and content views. The object holds only final references filled once at
 * bind time, so a missing view fails the whole bind and no field is ever null.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class FragmentGiftSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so if the layout lacks it, no other view is checked before the error.
   */
  @NonNull
  public final TextView errorTxt;

  /**
   * The first of five groups, each made of a Lay, a PriceTxt, a Txt and a matching
   * subDiscontTag…TV field. The names share the suffixes 1, 5, 10, 20 and 50. The binding handles
   * every group the same way and links a group only through its names.
   */
  @NonNull
  public final RelativeLayout giftSub10Lay;

  @NonNull
  public final TextView giftSub10PriceTxt;

  @NonNull
  public final TextView giftSub10Txt;

  @NonNull
  public final RelativeLayout giftSub1Lay;

  @NonNull
  public final TextView giftSub1PriceTxt;

  @NonNull
  public final TextView giftSub1Txt;

  @NonNull
  public final RelativeLayout giftSub20Lay;

  @NonNull
  public final TextView giftSub20PriceTxt;

  @NonNull
  public final TextView giftSub20Txt;

  @NonNull
  public final RelativeLayout giftSub50Lay;

  @NonNull
  public final TextView giftSub50PriceTxt;

  @NonNull
  public final TextView giftSub50Txt;

  @NonNull
  public final RelativeLayout giftSub5Lay;

  @NonNull
  public final TextView giftSub5PriceTxt;

  @NonNull
  public final TextView giftSub5Txt;

  /**
   * giftSubBtn and giftSubBtnLayout are separate views with separate IDs, a TextView and a
   * RelativeLayout.
   */
  @NonNull
  public final TextView giftSubBtn;

  @NonNull
  public final RelativeLayout giftSubBtnLayout;

  @NonNull
  public final TextView giftSubContent;

  /**
   * A single RoundTextView kept apart from the five per-suffix subDiscontTag…TV fields.
   */
  @NonNull
  public final RoundTextView giftSubDiscontTv;

  @NonNull
  public final RoundTextView subDiscontTag10TV;

  @NonNull
  public final RoundTextView subDiscontTag1TV;

  @NonNull
  public final RoundTextView subDiscontTag20TV;

  @NonNull
  public final RoundTextView subDiscontTag50TV;

  @NonNull
  public final RoundTextView subDiscontTag5TV;

  /**
   * Takes twenty-six positional arguments in field order. Many share a type, so Java accepts two
   * swapped TextViews or RelativeLayouts silently. Any edit here must match the argument order in
   * bind.
   */
  private FragmentGiftSubBinding(@NonNull FrameLayout rootView, @NonNull TextView errorTxt,
      @NonNull RelativeLayout giftSub10Lay, @NonNull TextView giftSub10PriceTxt,
      @NonNull TextView giftSub10Txt, @NonNull RelativeLayout giftSub1Lay,
      @NonNull TextView giftSub1PriceTxt, @NonNull TextView giftSub1Txt,
      @NonNull RelativeLayout giftSub20Lay, @NonNull TextView giftSub20PriceTxt,
      @NonNull TextView giftSub20Txt, @NonNull RelativeLayout giftSub50Lay,
      @NonNull TextView giftSub50PriceTxt, @NonNull TextView giftSub50Txt,
      @NonNull RelativeLayout giftSub5Lay, @NonNull TextView giftSub5PriceTxt,
      @NonNull TextView giftSub5Txt, @NonNull TextView giftSubBtn,
      @NonNull RelativeLayout giftSubBtnLayout, @NonNull TextView giftSubContent,
      @NonNull RoundTextView giftSubDiscontTv, @NonNull RoundTextView subDiscontTag10TV,
      @NonNull RoundTextView subDiscontTag1TV, @NonNull RoundTextView subDiscontTag20TV,
      @NonNull RoundTextView subDiscontTag50TV, @NonNull RoundTextView subDiscontTag5TV) {
    this.rootView = rootView;
    this.errorTxt = errorTxt;
    this.giftSub10Lay = giftSub10Lay;
    this.giftSub10PriceTxt = giftSub10PriceTxt;
    this.giftSub10Txt = giftSub10Txt;
    this.giftSub1Lay = giftSub1Lay;
    this.giftSub1PriceTxt = giftSub1PriceTxt;
    this.giftSub1Txt = giftSub1Txt;
    this.giftSub20Lay = giftSub20Lay;
    this.giftSub20PriceTxt = giftSub20PriceTxt;
    this.giftSub20Txt = giftSub20Txt;
    this.giftSub50Lay = giftSub50Lay;
    this.giftSub50PriceTxt = giftSub50PriceTxt;
    this.giftSub50Txt = giftSub50Txt;
    this.giftSub5Lay = giftSub5Lay;
    this.giftSub5PriceTxt = giftSub5PriceTxt;
    this.giftSub5Txt = giftSub5Txt;
    this.giftSubBtn = giftSubBtn;
    this.giftSubBtnLayout = giftSubBtnLayout;
    this.giftSubContent = giftSubContent;
    this.giftSubDiscontTv = giftSubDiscontTv;
    this.subDiscontTag10TV = subDiscontTag10TV;
    this.subDiscontTag1TV = subDiscontTag1TV;
    this.subDiscontTag20TV = subDiscontTag20TV;
    this.subDiscontTag50TV = subDiscontTag50TV;
    this.subDiscontTag5TV = subDiscontTag5TV;
  }

  /**
   * Returns FrameLayout, matching the cast in bind. The other bindings here use other root types.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static FragmentGiftSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent, which the FrameLayout cast
    // in bind needs. The parent is passed only so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_gift_sub, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches only the root's children. If rootView is not a ViewGroup,
   * every lookup returns null and error_txt is reported missing.
   */
  @NonNull
  public static FragmentGiftSubBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      // Lookups follow the sorted field names, so the 10 group comes before the 1 group and 50
      // before 5. With several views missing, the one earliest in this sequence is the one
      // reported.
      id = R.id.gift_sub_10_lay;
      RelativeLayout giftSub10Lay = ViewBindings.findChildViewById(rootView, id);
      if (giftSub10Lay == null) {
        break missingId;
      }

      id = R.id.gift_sub_10_price_txt;
      TextView giftSub10PriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub10PriceTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_10_txt;
      TextView giftSub10Txt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub10Txt == null) {
        break missingId;
      }

      id = R.id.gift_sub_1_lay;
      RelativeLayout giftSub1Lay = ViewBindings.findChildViewById(rootView, id);
      if (giftSub1Lay == null) {
        break missingId;
      }

      id = R.id.gift_sub_1_price_txt;
      TextView giftSub1PriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub1PriceTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_1_txt;
      TextView giftSub1Txt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub1Txt == null) {
        break missingId;
      }

      id = R.id.gift_sub_20_lay;
      RelativeLayout giftSub20Lay = ViewBindings.findChildViewById(rootView, id);
      if (giftSub20Lay == null) {
        break missingId;
      }

      id = R.id.gift_sub_20_price_txt;
      TextView giftSub20PriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub20PriceTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_20_txt;
      TextView giftSub20Txt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub20Txt == null) {
        break missingId;
      }

      id = R.id.gift_sub_50_lay;
      RelativeLayout giftSub50Lay = ViewBindings.findChildViewById(rootView, id);
      if (giftSub50Lay == null) {
        break missingId;
      }

      id = R.id.gift_sub_50_price_txt;
      TextView giftSub50PriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub50PriceTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_50_txt;
      TextView giftSub50Txt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub50Txt == null) {
        break missingId;
      }

      id = R.id.gift_sub_5_lay;
      RelativeLayout giftSub5Lay = ViewBindings.findChildViewById(rootView, id);
      if (giftSub5Lay == null) {
        break missingId;
      }

      id = R.id.gift_sub_5_price_txt;
      TextView giftSub5PriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub5PriceTxt == null) {
        break missingId;
      }

      id = R.id.gift_sub_5_txt;
      TextView giftSub5Txt = ViewBindings.findChildViewById(rootView, id);
      if (giftSub5Txt == null) {
        break missingId;
      }

      id = R.id.gift_sub_btn;
      TextView giftSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftSubBtn == null) {
        break missingId;
      }

      id = R.id.gift_sub_btn_layout;
      RelativeLayout giftSubBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSubBtnLayout == null) {
        break missingId;
      }

      id = R.id.gift_sub_content;
      TextView giftSubContent = ViewBindings.findChildViewById(rootView, id);
      if (giftSubContent == null) {
        break missingId;
      }

      // This ID and the subDiscontTag…TV IDs are camelCase, unlike the snake_case IDs above. So
      // the R.id name must be copied exactly, not derived from the field name.
      id = R.id.giftSubDiscontTv;
      RoundTextView giftSubDiscontTv = ViewBindings.findChildViewById(rootView, id);
      if (giftSubDiscontTv == null) {
        break missingId;
      }

      id = R.id.subDiscontTag10TV;
      RoundTextView subDiscontTag10TV = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTag10TV == null) {
        break missingId;
      }

      id = R.id.subDiscontTag1TV;
      RoundTextView subDiscontTag1TV = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTag1TV == null) {
        break missingId;
      }

      id = R.id.subDiscontTag20TV;
      RoundTextView subDiscontTag20TV = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTag20TV == null) {
        break missingId;
      }

      id = R.id.subDiscontTag50TV;
      RoundTextView subDiscontTag50TV = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTag50TV == null) {
        break missingId;
      }

      id = R.id.subDiscontTag5TV;
      RoundTextView subDiscontTag5TV = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTag5TV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all twenty-five
      // lookups succeeded.
      return new FragmentGiftSubBinding((FrameLayout) rootView, errorTxt, giftSub10Lay,
          giftSub10PriceTxt, giftSub10Txt, giftSub1Lay, giftSub1PriceTxt, giftSub1Txt,
          giftSub20Lay, giftSub20PriceTxt, giftSub20Txt, giftSub50Lay, giftSub50PriceTxt,
          giftSub50Txt, giftSub5Lay, giftSub5PriceTxt, giftSub5Txt, giftSubBtn,
          giftSubBtnLayout, giftSubContent, giftSubDiscontTv, subDiscontTag10TV,
          subDiscontTag1TV, subDiscontTag20TV, subDiscontTag50TV, subDiscontTag5TV);
    }
    // id holds the ID of the failed lookup, so getResourceName produces the full resource name of
    // that view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

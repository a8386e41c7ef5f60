/*
 * Inflates the fragment_sub_new layout and binds twelve of its child views to final public fields.
 * These include the sub button and its container, the benefit and details texts, an agreement link
 * text and a RoundTextView label. The inflate overloads build the view hierarchy and hand its root
 * to bind, which looks up each child by ID and builds the instance only after all twelve are
 * found. getRoot returns the RelativeLayout root, which callers attach to a container.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class FragmentSubNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView benefitNumberTV;

  public final LinearLayout exBenefitLay;

  public final TextView exBenefitTitle;

  public final TextView exBenefitTxt;

  public final TextView subAgreementLinkTv;

  public final TextView subBenefit1Txt;

  public final TextView subBtn;

  public final LinearLayout subBtnLayout;

  public final LinearLayout subDetailsLay;

  public final TextView subDetailsTxt;

  public final RoundTextView subDiscontTv;

  public final TextView subTitleTxt;

  private FragmentSubNewBinding(RelativeLayout rootView, TextView benefitNumberTV,
      LinearLayout exBenefitLay, TextView exBenefitTitle, TextView exBenefitTxt,
      TextView subAgreementLinkTv, TextView subBenefit1Txt, TextView subBtn,
      LinearLayout subBtnLayout, LinearLayout subDetailsLay, TextView subDetailsTxt,
      RoundTextView subDiscontTv, TextView subTitleTxt) {
    this.rootView = rootView;
    this.benefitNumberTV = benefitNumberTV;
    this.exBenefitLay = exBenefitLay;
    this.exBenefitTitle = exBenefitTitle;
    this.exBenefitTxt = exBenefitTxt;
    this.subAgreementLinkTv = subAgreementLinkTv;
    this.subBenefit1Txt = subBenefit1Txt;
    this.subBtn = subBtn;
    this.subBtnLayout = subBtnLayout;
    this.subDetailsLay = subDetailsLay;
    this.subDetailsTxt = subDetailsTxt;
    this.subDiscontTv = subDiscontTv;
    this.subTitleTxt = subTitleTxt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into LayoutParams. The
   * container the caller later adds the view to assigns them instead.
   */
  public static FragmentSubNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubNewBinding bind(View rootView) {
    int id;
    // Lookups run in the order the fields are declared and stop at the first absent view. id is
    // set again before each lookup, so after a break it holds the ID that failed. For example, a
    // missing subDiscontTv breaks at the eleventh lookup, after ten succeed, and that ID is
    // reported.
    missingId: {
      id = R.id.benefitNumberTV;
      TextView benefitNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (benefitNumberTV == null) {
        break missingId;
      }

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

      id = R.id.sub_agreement_link_tv;
      TextView subAgreementLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (subAgreementLinkTv == null) {
        break missingId;
      }

      id = R.id.sub_benefit1_txt;
      TextView subBenefit1Txt = ViewBindings.findChildViewById(rootView, id);
      if (subBenefit1Txt == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.sub_btn_layout;
      LinearLayout subBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (subBtnLayout == null) {
        break missingId;
      }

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

      id = R.id.subDiscontTv;
      // The RoundTextView type is enforced by the cast on the generic lookup result, so the view
      // with this ID must be that class or a subclass of it.
      RoundTextView subDiscontTv = ViewBindings.findChildViewById(rootView, id);
      if (subDiscontTv == null) {
        break missingId;
      }

      id = R.id.sub_title_txt;
      TextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is known to exist.
      return new FragmentSubNewBinding((RelativeLayout) rootView, benefitNumberTV, exBenefitLay,
          exBenefitTitle, exBenefitTxt, subAgreementLinkTv, subBenefit1Txt, subBtn, subBtnLayout,
          subDetailsLay, subDetailsTxt, subDiscontTv, subTitleTxt);
    }
    // This line is reached only through a break. The resource name comes from the root's
    // Resources, so the message shows the symbolic ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

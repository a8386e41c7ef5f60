/*
 * Wraps the activity_stream_setup layout: a RelativeLayout root holding text views, two switches,
 * an EditText, a CustomFlowLayout and four included sub-layouts. inflate builds the tree and
 * passes it to bind, which looks up twenty-seven children by id in a fixed order. It stops at the
 * first absent child with a NullPointerException naming that id. Included sub-layouts are found as
 * plain Views and handed to their own binding classes, so one bind call yields a nested set of
 * bindings reached through final fields.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.customview.CustomFlowLayout;

public final class ActivityStreamSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTv;

  /**
   * Holds a LayoutCategoryBinding built from the included view with id category_lay, not the raw
   * view.
   */
  @NonNull
  public final LayoutCategoryBinding categoryLay;

  @NonNull
  public final RelativeLayout categoryLayout;

  /**
   * Built by IncludeLineBinding.bind from the view with id category_line; qualityLineLayout is a
   * second instance of the same binding class over a different view.
   */
  @NonNull
  public final IncludeLineBinding categoryLine;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RelativeLayout choiceQualityLayout;

  @NonNull
  public final CustomFlowLayout customFlowLayout;

  @NonNull
  public final LinearLayout helpTagLayout;

  @NonNull
  public final ImageView helpTagTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final RelativeLayout languageRelayout;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final Switch matureTagSwitch;

  @NonNull
  public final IncludeLineBinding qualityLineLayout;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView resetTextTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final Switch saveSwitch;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleCountTv;

  @NonNull
  public final EditText titleEdit;

  /**
   * Binding for the included view with id titleLayout; titleEdit and titleCountTv are looked up
   * directly under the root, not through this binding.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field of a
   * returned instance is null.
   */
  private ActivityStreamSetupBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTv,
      @NonNull LayoutCategoryBinding categoryLay, @NonNull RelativeLayout categoryLayout,
      @NonNull IncludeLineBinding categoryLine, @NonNull TextView categoryTv,
      @NonNull RelativeLayout choiceQualityLayout, @NonNull CustomFlowLayout customFlowLayout,
      @NonNull LinearLayout helpTagLayout, @NonNull ImageView helpTagTv, @NonNull ImageView imgIv,
      @NonNull RelativeLayout languageRelayout, @NonNull TextView languageTv,
      @NonNull Switch matureTagSwitch, @NonNull IncludeLineBinding qualityLineLayout,
      @NonNull TextView qualityTv, @NonNull RelativeLayout ratingLayout,
      @NonNull TextView ratingTv, @NonNull TextView resetTextTv, @NonNull TextView resetTv,
      @NonNull LinearLayout saveLayout, @NonNull Switch saveSwitch,
      @NonNull RelativeLayout tagLayout, @NonNull TextView tagTv,
      @NonNull TextView titleCountTv, @NonNull EditText titleEdit,
      @NonNull LayoutTitleBinding titleLayout, @NonNull RelativeLayout uploadImgLayout) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.categoryLay = categoryLay;
    this.categoryLayout = categoryLayout;
    this.categoryLine = categoryLine;
    this.categoryTv = categoryTv;
    this.choiceQualityLayout = choiceQualityLayout;
    this.customFlowLayout = customFlowLayout;
    this.helpTagLayout = helpTagLayout;
    this.helpTagTv = helpTagTv;
    this.imgIv = imgIv;
    this.languageRelayout = languageRelayout;
    this.languageTv = languageTv;
    this.matureTagSwitch = matureTagSwitch;
    this.qualityLineLayout = qualityLineLayout;
    this.qualityTv = qualityTv;
    this.ratingLayout = ratingLayout;
    this.ratingTv = ratingTv;
    this.resetTextTv = resetTextTv;
    this.resetTv = resetTv;
    this.saveLayout = saveLayout;
    this.saveSwitch = saveSwitch;
    this.tagLayout = tagLayout;
    this.tagTv = tagTv;
    this.titleCountTv = titleCountTv;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.uploadImgLayout = uploadImgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is added to parent below solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stream_setup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that was missing and
      // the error names exactly that one.
      id = R.id.bottomTv;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment and never reaches the null check.
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.category_lay;
      // Included layouts are fetched as plain View, because the binding class, not this method,
      // knows the view types inside them.
      View categoryLay = ViewBindings.findChildViewById(rootView, id);
      if (categoryLay == null) {
        break missingId;
      }
      // While LayoutCategoryBinding.bind runs, id still names category_lay, but anything that call
      // throws propagates directly instead of through the break and the message built below.
      LayoutCategoryBinding binding_categoryLay = LayoutCategoryBinding.bind(categoryLay);

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_line;
      View categoryLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryLine == null) {
        break missingId;
      }
      // This instance and the one for qualityLineLayout wrap different views, so each field
      // controls its own copy of the included layout.
      IncludeLineBinding binding_categoryLine = IncludeLineBinding.bind(categoryLine);

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.choiceQualityLayout;
      RelativeLayout choiceQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceQualityLayout == null) {
        break missingId;
      }

      id = R.id.customFlowLayout;
      CustomFlowLayout customFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFlowLayout == null) {
        break missingId;
      }

      id = R.id.helpTagLayout;
      LinearLayout helpTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpTagLayout == null) {
        break missingId;
      }

      id = R.id.helpTagTv;
      ImageView helpTagTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTagTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.languageRelayout;
      RelativeLayout languageRelayout = ViewBindings.findChildViewById(rootView, id);
      if (languageRelayout == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.matureTagSwitch;
      Switch matureTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (matureTagSwitch == null) {
        break missingId;
      }

      // Third included layout; like the others, it is checked for null here before its binding
      // class sees it.
      id = R.id.qualityLineLayout;
      View qualityLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLineLayout == null) {
        break missingId;
      }
      IncludeLineBinding binding_qualityLineLayout = IncludeLineBinding.bind(qualityLineLayout);

      id = R.id.qualityTv;
      TextView qualityTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.resetTextTv;
      TextView resetTextTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTextTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The id is save_switch while the field is saveSwitch; the message uses the resource name,
      // so a missing view here reports a name ending in id/save_switch.
      id = R.id.save_switch;
      Switch saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleCountTv;
      TextView titleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTv == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This is the last included layout; only uploadImgLayout remains to be found before the
      // binding is built.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.uploadImgLayout;
      RelativeLayout uploadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all twenty-seven lookups, so a root of another type
      // shows up as ClassCastException only when every child exists.
      return new ActivityStreamSetupBinding((RelativeLayout) rootView, bottomTv, binding_categoryLay,
          categoryLayout, binding_categoryLine, categoryTv, choiceQualityLayout, customFlowLayout,
          helpTagLayout, helpTagTv, imgIv, languageRelayout, languageTv, matureTagSwitch,
          binding_qualityLineLayout, qualityTv, ratingLayout, ratingTv, resetTextTv, resetTv,
          saveLayout, saveSwitch, tagLayout, tagTv, titleCountTv, titleEdit, binding_titleLayout,
          uploadImgLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is the
    // text shown after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

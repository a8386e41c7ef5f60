/*
 * Wraps an inflated tag-choice dialog layout and gives typed references to its title,
 * selected-count, limit, search field, list, category row and done views. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which resolves every required child by id and builds one immutable holder. A
 * layout missing any of the seven child ids fails at bind time, not later when a field is read.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.ClearableEditText;

/**
 * Each field is final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from.
 */
public final class ChoiceTagsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final TextView selectedCountTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toChoiceCategoryLayout;

  private ChoiceTagsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView doneTv,
      @NonNull TextView limitTv, @NonNull RecyclerView recyclerView,
      @NonNull ClearableEditText searchView, @NonNull TextView selectedCountTv,
      @NonNull TextView titleTv, @NonNull LinearLayout toChoiceCategoryLayout) {
    this.rootView = rootView;
    this.doneTv = doneTv;
    this.limitTv = limitTv;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectedCountTv = selectedCountTv;
    this.titleTv = titleTv;
    this.toChoiceCategoryLayout = toChoiceCategoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTagsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTagsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. Passing attachToParent true with a null parent therefore
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.choice_tags_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTagsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a null result the break leaves id holding the
    // first missing view's id, so the lookup order decides which view gets reported.
    missingId: {
      id = R.id.doneTv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectedCountTv;
      TextView selectedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toChoiceCategoryLayout;
      LinearLayout toChoiceCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (toChoiceCategoryLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChoiceTagsDialogLayoutBinding((LinearLayout) rootView, doneTv, limitTv,
          recyclerView, searchView, selectedCountTv, titleTv, toChoiceCategoryLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example an entry ending in id/doneTv when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

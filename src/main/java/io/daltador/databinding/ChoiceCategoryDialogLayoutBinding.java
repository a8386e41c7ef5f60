/*
 * Wraps the choice_category_dialog_layout resource, a LinearLayout root with a RecyclerView, a
 * title TextView and a LinearLayout section. The inflate methods inflate the resource and delegate
 * to bind. bind finds the three children in a fixed order and builds the holder through the
 * private constructor. A missing child stops binding with an exception naming it, so no holder is
 * ever built from a partial tree.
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

public final class ChoiceCategoryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toChoiceCategoryLayout;

  private ChoiceCategoryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull LinearLayout toChoiceCategoryLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toChoiceCategoryLayout = toChoiceCategoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceCategoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceCategoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView is called afterwards only on request, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.choice_category_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceCategoryDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after recyclerView and titleTv were found. If this lookup fails, id holds
      // R.id.toChoiceCategoryLayout and the message names it.
      id = R.id.toChoiceCategoryLayout;
      LinearLayout toChoiceCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (toChoiceCategoryLayout == null) {
        break missingId;
      }

      // The three looked-up children and the root, cast to LinearLayout, are all passed to the
      // constructor. A root of another type throws ClassCastException instead of the missing-view
      // exception.
      return new ChoiceCategoryDialogLayoutBinding((LinearLayout) rootView, recyclerView, titleTv,
          toChoiceCategoryLayout);
    }
    // The numeric ID is turned into its package:type/entry name so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

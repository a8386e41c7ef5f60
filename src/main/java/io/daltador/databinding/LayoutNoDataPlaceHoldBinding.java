/*
 * Wraps the layout_no_data_place_hold tree, whose LinearLayout root is exposed both through
 * getRoot() and as noDataContainer. Inflation builds the tree and passes it to bind, which only
 * null-checks and casts; no children are looked up.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class LayoutNoDataPlaceHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataContainer;

  private LayoutNoDataPlaceHoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataContainer) {
    this.rootView = rootView;
    this.noDataContainer = noDataContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPlaceHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPlaceHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_place_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPlaceHoldBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time despite @NonNull, naming the parameter in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noDataContainer is the root itself, so both fields hold the same LinearLayout; a root of
    // another type throws ClassCastException here.
    LinearLayout noDataContainer = (LinearLayout) rootView;

    return new LayoutNoDataPlaceHoldBinding((LinearLayout) rootView, noDataContainer);
  }
}

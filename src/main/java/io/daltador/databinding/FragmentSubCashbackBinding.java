/*
 * Binds the fragment_sub_cashback layout, whose root is the only view it binds, so rootView and
 * rootLayout hold the same FrameLayout. Callers either inflate the layout through this class or
 * pass an existing root to bind.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class FragmentSubCashbackBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout rootLayout;

  private FragmentSubCashbackBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSubCashbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubCashbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubCashbackBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here. A root that is not a FrameLayout fails at this cast with
    // ClassCastException, so the layout's root type must stay FrameLayout.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FragmentSubCashbackBinding((FrameLayout) rootView, rootLayout);
  }
}

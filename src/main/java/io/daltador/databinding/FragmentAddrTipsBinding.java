/*
 * Wraps the address tips layout, whose LinearLayout root is the only view the binding exposes; no
 * child views are looked up. inflate builds the layout and passes its root to bind, which only
 * checks for null and casts.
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

public final class FragmentAddrTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAddrTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddrTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_addr_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddrTipsBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException whose message is rootView. There are no
    // children whose ids could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentAddrTipsBinding((LinearLayout) rootView);
  }
}

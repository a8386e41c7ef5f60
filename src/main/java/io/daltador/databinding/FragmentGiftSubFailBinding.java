/*
 * Wraps the fragment_gift_sub_fail layout, exposing only its LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which needs no child lookups.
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

public final class FragmentGiftSubFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGiftSubFailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSubFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSubFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_sub_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSubFailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and
    // returned by getRoot. The check fails at once instead, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentGiftSubFailBinding((LinearLayout) rootView);
  }
}

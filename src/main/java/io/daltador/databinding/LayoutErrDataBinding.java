/*
 * Holds the layout_err_data tree, a LinearLayout root with one RoundTextView, tryAgainTV. Either
 * inflate overload reads the layout and passes its root to bind, which fetches tryAgainTV and
 * fails with a NullPointerException naming that id when it is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class LayoutErrDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tryAgainTV;

  private LayoutErrDataBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tryAgainTV) {
    this.rootView = rootView;
    this.tryAgainTV = tryAgainTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_err_data, parent, false);
    // parent may be null only when attachToParent is false, as the one-argument overload passes;
    // otherwise addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tryAgainTV;
      RoundTextView tryAgainTV = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though tryAgainTV was found.
      return new LayoutErrDataBinding((LinearLayout) rootView, tryAgainTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

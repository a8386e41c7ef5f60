/*
 * Binds the focus indicator layout, whose root is a FocusIndicatorRotateLayout holding one
 * required child view. inflate creates the view tree and passes its root to bind, which finds the
 * focus_indicator child by id and then casts the root. The same root object fills both the private
 * field returned by getRoot and the public focusIndicatorRotateLayout field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.live.pushFlow.FocusIndicatorRotateLayout;

public final class FocusIndicatorBinding implements ViewBinding {
  @NonNull
  private final FocusIndicatorRotateLayout rootView;

  @NonNull
  public final View focusIndicator;

  @NonNull
  public final FocusIndicatorRotateLayout focusIndicatorRotateLayout;

  private FocusIndicatorBinding(@NonNull FocusIndicatorRotateLayout rootView,
      @NonNull View focusIndicator,
      @NonNull FocusIndicatorRotateLayout focusIndicatorRotateLayout) {
    this.rootView = rootView;
    this.focusIndicator = focusIndicator;
    this.focusIndicatorRotateLayout = focusIndicatorRotateLayout;
  }

  @Override
  @NonNull
  public FocusIndicatorRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Until addView attaches the
    // root, the parent is used only for layout params.
    View root = inflater.inflate(R.layout.focus_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusIndicatorBinding bind(@NonNull View rootView) {
    // focusIndicator is typed as a plain View, so a view of any class with this id is accepted.
    View focusIndicator = ViewBindings.findChildViewById(rootView, R.id.focus_indicator);
    if (focusIndicator == null) {
      // getResourceName turns the numeric id into its resource name, so the exception message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.focus_indicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FocusIndicatorRotateLayout focusIndicatorRotateLayout = (FocusIndicatorRotateLayout) rootView;

    return new FocusIndicatorBinding((FocusIndicatorRotateLayout) rootView, focusIndicator,
        focusIndicatorRotateLayout);
  }
}

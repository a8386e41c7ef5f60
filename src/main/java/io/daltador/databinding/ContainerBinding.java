/*
 * Wraps a layout that is a single FrameLayout and exposes it both as the root and as the container
 * field. Unlike the bindings with child views, bind performs no id lookup here.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. With no child lookups, this is the
    // only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so the container field and getRoot() return the same
    // object.
    FrameLayout container = (FrameLayout) rootView;

    return new ContainerBinding((FrameLayout) rootView, container);
  }
}

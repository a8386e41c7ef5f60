/*
 * Wraps the activity_splash layout: inflate builds the view tree and passes it to bind, which
 * looks up the two required child views by id. If one is absent, bind throws a
 * NullPointerException naming the first one not found. The resulting object holds the FrameLayout
 * root and both children in final fields, so a caller reads them directly instead of searching the
 * tree again.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout christmasLayout;

  @NonNull
  public final ImageView daltadorIV;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout christmasLayout, @NonNull ImageView daltadorIV) {
    this.rootView = rootView;
    this.christmasLayout = christmasLayout;
    this.daltadorIV = daltadorIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the root to it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.christmasLayout;
      RelativeLayout christmasLayout = ViewBindings.findChildViewById(rootView, id);
      if (christmasLayout == null) {
        break missingId;
      }

      id = R.id.daltadorIV;
      ImageView daltadorIV = ViewBindings.findChildViewById(rootView, id);
      if (daltadorIV == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException here rather than a missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, christmasLayout, daltadorIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

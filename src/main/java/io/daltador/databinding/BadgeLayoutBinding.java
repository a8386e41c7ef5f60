/*
 * Turns the badge_layout resource into a typed holder of its views. Either inflate method builds
 * the tree and passes its root to bind, which looks up the image child and hands it to the private
 * constructor. The root is cast to RelativeLayout and serves as both the root and imageLayout, so
 * getRoot() and imageLayout return the same object.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final RelativeLayout imageLayout;

  private BadgeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIV,
      @NonNull RelativeLayout imageLayout) {
    this.rootView = rootView;
    this.imageIV = imageIV;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // caller decides on attaching. Because addView is then called by hand, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageIV;
      ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      // imageLayout is not searched for, because findChildViewById only looks below the root. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      return new BadgeLayoutBinding((RelativeLayout) rootView, imageIV, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_sub_streak layout, a FrameLayout root with a single text view, subStreakSubTag.
 * Both inflate overloads end in bind, so every binding, however it was made, has passed the same
 * non-null check on that view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutSubStreakBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subStreakSubTag;

  private LayoutSubStreakBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subStreakSubTag) {
    this.rootView = rootView;
    this.subStreakSubTag = subStreakSubTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not parent, comes back for bind; attaching happens
    // next and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sub_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubStreakBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.sub_streak_sub_tag;
      TextView subStreakSubTag = ViewBindings.findChildViewById(rootView, id);
      if (subStreakSubTag == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutSubStreakBinding((FrameLayout) rootView, subStreakSubTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_reward layout, whose FrameLayout root holds one required RecyclerView.
 * inflate creates the tree and passes it to bind. bind finds the RecyclerView by id, throws if it
 * is absent, and stores both references in final fields.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerReward;

  private FragmentRewardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerReward) {
    this.rootView = rootView;
    this.recyclerReward = recyclerReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. Attaching is
    // done separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With a single lookup, only R.id.recycler_reward can ever reach the exception below.
    missingId: {
      id = R.id.recycler_reward;
      RecyclerView recyclerReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReward == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentRewardBinding((FrameLayout) rootView, recyclerReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_player_replay layout into an object that holds its RelativeLayout root, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks both ids in order and builds the instance only when both are found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentPlayerReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerReplay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPlayerReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerReplay, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerReplay = recyclerReplay;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerReplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both views are missing, only recycler_replay is reported, because the break on the first
    // failed lookup skips the second.
    missingId: {
      id = R.id.recycler_replay;
      RecyclerView recyclerReplay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReplay == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new FragmentPlayerReplayBinding((RelativeLayout) rootView, recyclerReplay,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

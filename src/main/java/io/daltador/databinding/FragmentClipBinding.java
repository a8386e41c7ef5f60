/*
 * Binds the fragment_clip layout, whose root is a SmartRefreshLayout and which has one required
 * RecyclerView child, into a binding with typed references to both. inflate creates the hierarchy
 * and hands it to bind, which looks up the list by id and throws a NullPointerException naming
 * recycler_clip if it is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentClipBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerClip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentClipBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerClip, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerClip = recyclerClip;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards so that bind always receives the inflated
    // root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_clip;
      RecyclerView recyclerClip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClip == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so it is taken by cast instead of an id lookup, and the
      // field and getRoot return the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentClipBinding((SmartRefreshLayout) rootView, recyclerClip, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

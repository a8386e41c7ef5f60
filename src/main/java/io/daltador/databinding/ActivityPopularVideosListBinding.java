/*
 * Wraps the LinearLayout root of the activity_popular_videos_list layout with a RecyclerView, a
 * SmartRefreshLayout and a nested LayoutTitleBinding built from the titleLayout view. Both inflate
 * overloads end in bind, which finds each child by id under the root and either builds the binding
 * or throws a NullPointerException naming the first missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_popular_videos_list}. Note that to
 * match best practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityPopularVideosListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id refresh_layout, whose name differs from this field's.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivityPopularVideosListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_popular_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularVideosListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Checked for null as a plain View before LayoutTitleBinding.bind wraps it, so a missing
      // title view is reported by its own id.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ActivityPopularVideosListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, binding_titleLayout);
    }
    // Example: if refresh_layout is absent, id holds R.id.refresh_layout, the titleLayout lookup
    // never runs, and the message names that id. The LinearLayout cast above runs only once all
    // three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_my_earning layout to typed fields. Its LinearLayout root holds
 * available-balance and total-earnings texts, their background images, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the view tree, and bind then resolves six children by id in
 * a fixed order. The first lookup that returns null stops binding and raises a
 * NullPointerException naming that id; otherwise every field holds a non-null view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentMyEarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableBalanceTv;

  @NonNull
  public final ImageView earningBalanceBgIv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike in the home-item binding, the SmartRefreshLayout here is a descendant found by id
   * rather than the root, so it and getRoot are different objects.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView totalEarningsBgIv;

  @NonNull
  public final TextView totalEarningsTv;

  private FragmentMyEarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableBalanceTv, @NonNull ImageView earningBalanceBgIv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView totalEarningsBgIv, @NonNull TextView totalEarningsTv) {
    this.rootView = rootView;
    this.availableBalanceTv = availableBalanceTv;
    this.earningBalanceBgIv = earningBalanceBgIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalEarningsBgIv = totalEarningsBgIv;
    this.totalEarningsTv = totalEarningsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving
    // attachment to addView below. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availableBalanceTv;
      TextView availableBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceTv == null) {
        break missingId;
      }

      id = R.id.earningBalanceBgIv;
      ImageView earningBalanceBgIv = ViewBindings.findChildViewById(rootView, id);
      if (earningBalanceBgIv == null) {
        break missingId;
      }

      // The ids mix naming styles: recyclerView and totalEarningsTv are camelCase, while
      // refresh_layout uses underscores. Each R.id name must match the layout's id exactly, or the
      // lookup returns null and binding fails.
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

      id = R.id.totalEarningsBgIv;
      ImageView totalEarningsBgIv = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsBgIv == null) {
        break missingId;
      }

      id = R.id.totalEarningsTv;
      TextView totalEarningsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTv == null) {
        break missingId;
      }

      return new FragmentMyEarningBinding((LinearLayout) rootView, availableBalanceTv,
          earningBalanceBgIv, recyclerView, refreshLayout, totalEarningsBgIv, totalEarningsTv);
    }
    // Reaching this line means one lookup failed. getResourceName expands id into its qualified
    // name, so a missing refresh layout yields a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

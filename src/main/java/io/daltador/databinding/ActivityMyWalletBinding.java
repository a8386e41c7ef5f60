/*
 * Maps the views of the activity_my_wallet layout to typed fields, with a LinearLayout root. Both
 * inflate overloads inflate R.layout.activity_my_wallet and hand the root to bind. bind checks
 * each required id in order, turns the layout_action_bar include into its own
 * LayoutActionBarBinding, and throws a NullPointerException naming the first id it cannot find. A
 * returned binding therefore has all five fields set.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;
import io.daltador.widget.CustomViewPager;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding for the include found under R.id.layout_action_bar; its inner views are reached
   * through this object, not through this class.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.layoutActionBar = layoutActionBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The include is checked only for presence here; mapping its children is left to
      // LayoutActionBarBinding.bind, whose own failures do not pass through the missing-view
      // message below.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here and throws ClassCastException if it is not a LinearLayout; the order
      // of arguments must match the constructor's parameters.
      return new ActivityMyWalletBinding((LinearLayout) rootView, container, binding_layoutActionBar,
          smartRefreshLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the break is turned into its resource name, so the message names the
    // view that stopped bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

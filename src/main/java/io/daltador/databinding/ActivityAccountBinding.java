package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

/**
 * Wrapper around activity_account.xml.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. rootLayout refers to this same object because the layout's
   * root carries that id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LoginButton loginButton, @NonNull LinearLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull ViewPager viewPager,
      @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.back = back;
    this.loginButton = loginButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not built
    // from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityAccountBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed as false even when attaching, so the layout's own root is returned
    // and can be bound. root only supplies layout params.
    View view = inflater.inflate(R.layout.activity_account, root, false);
    if (attachToRoot) {
      // Reached only when attachToRoot is true. A null root throws NullPointerException here,
      // after inflation has already happened.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_account.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view) {
    int id;
    // Each lookup stores its id before searching. On a break, id still names the first missing
    // view, and later views are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(view, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(view, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root view itself has this id, so it is cast instead of searched for among its
      // children. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) view;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(view, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) view, back, loginButton, rootLayout,
          scrollView, viewPager, viewPagerTab);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

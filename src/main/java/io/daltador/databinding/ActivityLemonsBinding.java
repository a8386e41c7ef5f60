/*
 * Holds typed references to the activity_lemons layout, whose root is a LinearLayout: an
 * ImageView, a TabLayout, a ViewPager2 and a nested title binding. inflate builds the tree and
 * passes it to bind, which looks up the four IDs in order and throws naming the first missing one,
 * or builds the object when all are found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public final class ActivityLemonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLemonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TabLayout tabLayout, @NonNull LayoutTitleBinding titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLemonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLemonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent only supplies layout params, and
    // the addView call below attaches by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lemons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLemonsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it; if only viewPager is
    // missing, the first three lookups pass and its name is reported.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind binds the included title layout's views before the viewPager
      // lookup runs.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityLemonsBinding((LinearLayout) rootView, backBtn, tabLayout,
          binding_titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

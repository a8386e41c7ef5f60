/*
 * Turns the fragment_player_contributor layout into an object that holds its LinearLayout root and
 * six required child views, one of them a CustomViewPager, in public final fields. The inflate
 * overloads inflate the layout and pass its root to bind, and bind also accepts a view inflated
 * elsewhere. Each lookup must succeed in turn before the private constructor runs. The first one
 * that returns null ends the search and becomes the reported id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.CustomViewPager;

public final class FragmentPlayerContributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView month;

  @NonNull
  public final LinearLayout sendLemonLayout;

  @NonNull
  public final TextView sendLemonTV;

  @NonNull
  public final TextView stream;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentPlayerContributorBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView month, @NonNull LinearLayout sendLemonLayout,
      @NonNull TextView sendLemonTV, @NonNull TextView stream, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.all = all;
    this.month = month;
    this.sendLemonLayout = sendLemonLayout;
    this.sendLemonTV = sendLemonTV;
    this.stream = stream;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerContributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root, so attaching
    // happens afterwards with addView. A null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_player_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerContributorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only the first failure is reported. If both month and stream were missing, the message would
    // name month, because it is checked first.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.sendLemonLayout;
      LinearLayout sendLemonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLemonLayout == null) {
        break missingId;
      }

      id = R.id.sendLemonTV;
      TextView sendLemonTV = ViewBindings.findChildViewById(rootView, id);
      if (sendLemonTV == null) {
        break missingId;
      }

      id = R.id.stream;
      TextView stream = ViewBindings.findChildViewById(rootView, id);
      if (stream == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic result is cast to CustomViewPager on this assignment. An element of another
      // class with this id throws ClassCastException here rather than taking the break.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentPlayerContributorBinding((LinearLayout) rootView, all, month,
          sendLemonLayout, sendLemonTV, stream, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

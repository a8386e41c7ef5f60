/*
 * Wraps the activity_stream_manager layout: inflate builds the view tree and passes it to bind,
 * which requires one child, a ViewPager with id viewPager, and pairs it with the FrameLayout root.
 * If that child is absent, bind throws a NullPointerException whose message holds the id's
 * resource name, and no partial binding is returned.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.daltador.R;

public final class ActivityStreamManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStreamManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; attaching is done
    // separately below, so one path serves both attach modes.
    View root = inflater.inflate(R.layout.activity_stream_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast happens only after the ViewPager is found.
      return new ActivityStreamManagerBinding((FrameLayout) rootView, viewPager);
    }
    // For example, with no viewPager child the message ends in id/viewPager, the resource name
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen-streaming layout, whose root is a RelativeLayout holding a button, a time text
 * view and a ViewPager. inflate builds the layout and passes its root to bind. bind finds the
 * three children by ID and stores them, or fails with a NullPointerException naming the first one
 * missing.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.daltador.R;

public final class ActivityScreenStreamingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button picStreamingBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScreenStreamingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button picStreamingBtn, @NonNull TextView timeTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.picStreamingBtn = picStreamingBtn;
    this.timeTv = timeTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent while
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_screen_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks pic_streaming_btn, then time_tv, then viewPager. If all three are absent, the message
   * names only pic_streaming_btn.
   */
  @NonNull
  public static ActivityScreenStreamingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pic_streaming_btn;
      Button picStreamingBtn = ViewBindings.findChildViewById(rootView, id);
      if (picStreamingBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityScreenStreamingBinding((RelativeLayout) rootView, picStreamingBtn, timeTv,
          viewPager);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

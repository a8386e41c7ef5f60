/*
 * Wraps the jz_layout_clarity_item layout, whose root is itself the one TextView exposed as
 * videoItem. inflate builds that view and bind only checks and casts it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class JzLayoutClarityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView videoItem;

  private JzLayoutClarityItemBinding(@NonNull TextView rootView, @NonNull TextView videoItem) {
    this.rootView = rootView;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jz_layout_clarity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutClarityItemBinding bind(@NonNull View rootView) {
    // No ids are searched. A null root is rejected here with a NullPointerException naming the
    // parameter, and a root that is not a TextView makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView videoItem = (TextView) rootView;

    // rootView and videoItem are the same object.
    return new JzLayoutClarityItemBinding((TextView) rootView, videoItem);
  }
}

/*
 * Binds system_notice_layout, whose FrameLayout root holds a single TextView, systemNoticeTv. bind
 * either builds the binding or throws, naming that id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class SystemNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView systemNoticeTv;

  private SystemNoticeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView systemNoticeTv) {
    this.rootView = rootView;
    this.systemNoticeTv = systemNoticeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeLayoutBinding bind(@NonNull View rootView) {
    // id is assigned only on the failure path, and that path is the only way to leave the block
    // without returning, so id is definitely assigned when it is read after the block.
    int id;
    int viewId;
    missingId: {
      // viewId holds the id being looked up; it is copied into id just before the break, so the
      // message below can name it.
      viewId = R.id.systemNoticeTv;
      TextView systemNoticeTv = ViewBindings.findChildViewById(rootView, viewId);
      if (systemNoticeTv == null) {
        id = viewId;
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout roots of the other bindings here;
      // passing any other root type throws ClassCastException.
      return new SystemNoticeLayoutBinding((FrameLayout) rootView, systemNoticeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_clip_option layout, a FrameLayout root holding a single clip_delete TextView,
 * so callers reach that view without searching. inflate builds the hierarchy, and bind checks that
 * clip_delete exists before wrapping it.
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

public final class FragmentClipOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clipDelete;

  private FragmentClipOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView clipDelete) {
    this.rootView = rootView;
    this.clipDelete = clipDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so a caller adding it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clip_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With only one lookup the block either returns or leaves with id equal to R.id.clip_delete,
    // so that is the only name the exception can report.
    missingId: {
      id = R.id.clip_delete;
      TextView clipDelete = ViewBindings.findChildViewById(rootView, id);
      if (clipDelete == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other class throws
      // ClassCastException.
      return new FragmentClipOptionBinding((FrameLayout) rootView, clipDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

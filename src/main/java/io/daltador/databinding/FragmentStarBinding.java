/*
 * Binds the fragment_star layout, a FrameLayout root holding a NonScrollListView and a TextView,
 * to typed fields. The inflate overloads produce the tree and pass it to bind. bind finds both
 * children by ID and throws, naming the first one it cannot find.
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
import io.daltador.widget.NonScrollListView;

public final class FragmentStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonScrollListView listStreamer;

  @NonNull
  public final TextView topTitle;

  private FragmentStarBinding(@NonNull FrameLayout rootView,
      @NonNull NonScrollListView listStreamer, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.listStreamer = listStreamer;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // list_streamer is checked before top_title; when both are missing, the error names
      // list_streamer.
      id = R.id.list_streamer;
      NonScrollListView listStreamer = ViewBindings.findChildViewById(rootView, id);
      if (listStreamer == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Both children have been found; the root cast to FrameLayout is the final check and throws
      // ClassCastException for any other root type.
      return new FragmentStarBinding((FrameLayout) rootView, listStreamer, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the float_window_layout view tree, rooted at a LinearLayout, and exposes a close text
 * view, a RecyclerView and a MyRelativelayout container as fields. The inflate overloads produce
 * the tree and hand it to bind, which looks up the three children in order and either builds the
 * binding or throws for the first one missing.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.activity.live.floatingWindow.MyRelativelayout;

public final class FloatWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeFloatTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRelativelayout relativeLayout;

  private FloatWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeFloatTv,
      @NonNull RecyclerView recyclerView, @NonNull MyRelativelayout relativeLayout) {
    this.rootView = rootView;
    this.closeFloatTv = closeFloatTv;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns its root rather than the parent;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so reaching the throw
    // means id identifies a missing child.
    missingId: {
      id = R.id.closeFloatTv;
      TextView closeFloatTv = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // MyRelativelayout is a project view class; findChildViewById returns it typed, so a view
      // with this id of another class fails here with a ClassCastException.
      MyRelativelayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, and a
      // differently typed root throws ClassCastException.
      return new FloatWindowLayoutBinding((LinearLayout) rootView, closeFloatTv, recyclerView,
          relativeLayout);
    }
    // With, say, recyclerView missing, id is R.id.recyclerView and the exception message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

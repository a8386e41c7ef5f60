/*
 * Binds the flow tag list item layout, whose LinearLayout root has a single required child, the
 * item text view. bind checks that child first and throws with its resource name if it is absent,
 * then casts the root. The root is stored both as the private root returned by getRoot and as the
 * public rootView field, so both refer to one LinearLayout.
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

public final class FlowTagListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final LinearLayout rootView;

  private FlowTagListItemBinding(@NonNull LinearLayout root, @NonNull TextView itemTv,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.itemTv = itemTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowTagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent,
    // while the addView below is the only attach step.
    View root = inflater.inflate(R.layout.flow_tag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagListItemBinding bind(@NonNull View rootView) {
    TextView itemTv = ViewBindings.findChildViewById(rootView, R.id.itemTv);
    if (itemTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the child check, so a missing itemTv is reported before a wrong root
    // type would throw ClassCastException.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new FlowTagListItemBinding((LinearLayout) rootView, itemTv, rootView1);
  }
}

/*
 * Binds the fragment_stream_share layout to typed fields. The root is a RoundLinearLayout that
 * also serves as the public container field, alongside five child views. inflate creates the tree
 * and calls bind. bind casts the root first, then finds each child by ID and stops at the first
 * one missing. Two recycler views and a plain View are among the children, and all references are
 * fixed at construction.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;

public final class FragmentStreamShareBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOther;

  @NonNull
  public final TextView tvTitle;

  private FragmentStreamShareBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewOther = recyclerViewOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Both parent and attach flag are fixed to null and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here gives only layout parameters; the addView call below attaches, and it fails
    // on a null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_stream_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a wrong root type throws ClassCastException
      // rather than reporting a missing ID. The compiler still accepts the later use of id,
      // because every break comes after an assignment.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      // From here on, id is set before each search and names the child that ends the block. With
      // iv_back absent, for example, the error names R.id.iv_back.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This second recycler view is checked on its own, so it is required even when recycler_view
      // is present.
      id = R.id.recycler_view_other;
      RecyclerView recyclerViewOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here and passes the same object both as rootView and as
      // container.
      return new FragmentStreamShareBinding((RoundLinearLayout) rootView, container, divider,
          ivBack, recyclerView, recyclerViewOther, tvTitle);
    }
    // The numeric ID is turned into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

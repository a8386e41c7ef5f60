/*
 * Binds the layout_action_bar tree: a ConstraintLayout root, one ImageView, two TextViews and two
 * views typed only as View, all found by id. Both inflate methods end in bind, which checks the
 * ids in a fixed order and throws a NullPointerException naming the first one with no match.
 * titleRootLayout is the root itself, not a lookup, so it can never be the missing view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionStart;

  /**
   * Refers to the same object as rootView, set from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout titleRootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvActionEnd;

  /**
   * Typed as plain View, so its lookup accepts a view of any class under this id; only absence can
   * fail it.
   */
  @NonNull
  public final View vEndClickArea;

  @NonNull
  public final View vStartClickArea;

  /**
   * Private, so every instance comes from bind with all six lookups and both root casts already
   * done.
   */
  private LayoutActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionStart, @NonNull ConstraintLayout titleRootLayout,
      @NonNull TextView titleTv, @NonNull TextView tvActionEnd, @NonNull View vEndClickArea,
      @NonNull View vStartClickArea) {
    this.rootView = rootView;
    this.ivActionStart = ivActionStart;
    this.titleRootLayout = titleRootLayout;
    this.titleTv = titleTv;
    this.tvActionEnd = tvActionEnd;
    this.vEndClickArea = vEndClickArea;
    this.vStartClickArea = vStartClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params of its type, while attachToParent false keeps the returned
    // view the root instead of the parent.
    View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; attaching happens before bind, so
      // a missing view still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_action_start;
      // Looked up before the root cast, so a tree lacking iv_action_start reports that id even
      // when its root is not a ConstraintLayout.
      ImageView ivActionStart = ViewBindings.findChildViewById(rootView, id);
      if (ivActionStart == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, but only after iv_action_start
      // was found.
      ConstraintLayout titleRootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_action_end;
      TextView tvActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEnd == null) {
        break missingId;
      }

      // Any view class matches here and at v_start_click_area, so these checks catch only absence,
      // not a wrong widget type.
      id = R.id.v_end_click_area;
      View vEndClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vEndClickArea == null) {
        break missingId;
      }

      id = R.id.v_start_click_area;
      View vStartClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vStartClickArea == null) {
        break missingId;
      }

      // Repeats the cast already done for titleRootLayout, so it cannot fail once execution gets
      // here.
      return new LayoutActionBarBinding((ConstraintLayout) rootView, ivActionStart,
          titleRootLayout, titleTv, tvActionEnd, vEndClickArea, vStartClickArea);
    }
    // Turns the failed id into its package:id/entry name; for example, a missing tv_action_end
    // yields a message ending in id/tv_action_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

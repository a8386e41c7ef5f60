/*
 * Binds the top_list_time_popup layout: a LinearLayout holding two RoundRelativeLayout rows, this
 * month and this week, each with a label and a tick image. inflate creates the tree, and bind
 * resolves the six children with the month group first and the week group second. bind throws on
 * the first child that is absent. The binding holds references only and sets no view state.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;

import io.daltador.R;

public final class TopListTimePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Month row container; its label and tick image are bound as the separate fields that follow it.
   */
  @NonNull
  public final RoundRelativeLayout thisMonthLayout;

  @NonNull
  public final TextView thisMonthTV;

  @NonNull
  public final ImageView thisMonthTickIV;

  /**
   * Week row container, with its label and tick image in the next two fields; the week fields
   * mirror the month ones in type and order.
   */
  @NonNull
  public final RoundRelativeLayout thisWeekLayout;

  @NonNull
  public final TextView thisWeekTV;

  @NonNull
  public final ImageView thisWeekTickIV;

  private TopListTimePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout thisMonthLayout, @NonNull TextView thisMonthTV,
      @NonNull ImageView thisMonthTickIV, @NonNull RoundRelativeLayout thisWeekLayout,
      @NonNull TextView thisWeekTV, @NonNull ImageView thisWeekTickIV) {
    this.rootView = rootView;
    this.thisMonthLayout = thisMonthLayout;
    this.thisMonthTV = thisMonthTV;
    this.thisMonthTickIV = thisMonthTickIV;
    this.thisWeekLayout = thisWeekLayout;
    this.thisWeekTV = thisWeekTV;
    this.thisWeekTickIV = thisWeekTickIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopListTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the popup's own root is returned. If attachToParent is true, the
    // root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.top_list_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListTimePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Month fields are looked up before week fields, so a layout missing both thisMonthTV and
      // thisWeekTV reports thisMonthTV.
      id = R.id.thisMonthLayout;
      RoundRelativeLayout thisMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthLayout == null) {
        break missingId;
      }

      id = R.id.thisMonthTV;
      TextView thisMonthTV = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthTV == null) {
        break missingId;
      }

      id = R.id.thisMonthTickIV;
      ImageView thisMonthTickIV = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthTickIV == null) {
        break missingId;
      }

      id = R.id.thisWeekLayout;
      RoundRelativeLayout thisWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekLayout == null) {
        break missingId;
      }

      id = R.id.thisWeekTV;
      TextView thisWeekTV = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTV == null) {
        break missingId;
      }

      id = R.id.thisWeekTickIV;
      ImageView thisWeekTickIV = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTickIV == null) {
        break missingId;
      }

      // Returned only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new TopListTimePopupBinding((LinearLayout) rootView, thisMonthLayout, thisMonthTV,
          thisMonthTickIV, thisWeekLayout, thisWeekTV, thisWeekTickIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_cancel_sub_reason layout, whose top view is a LinearLayout. inflate builds the
 * layout and passes its top view to bind. bind requires a CheckBox with id checkBox and a TextView
 * with id reasonContent. If either is absent, bind throws a NullPointerException naming the first
 * one missing. Otherwise it returns a holder with both fields and the root set.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemCancelSubReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView reasonContent;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ItemCancelSubReasonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView reasonContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.reasonContent = reasonContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelSubReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelSubReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the LinearLayout and not parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cancel_sub_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelSubReasonBinding bind(@NonNull View rootView) {
    int id;
    // checkBox is searched first. If it is absent, id keeps R.id.checkBox and reasonContent is
    // never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.reasonContent;
      TextView reasonContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout top view and throws ClassCastException otherwise.
      return new ItemCancelSubReasonBinding((LinearLayout) rootView, checkBox, reasonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

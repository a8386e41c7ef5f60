/*
 * Gives typed access to the item_report_reason layout, a LinearLayout root holding a check box and
 * a text view. inflate builds the layout and passes its root to bind. bind confirms both children
 * by ID, reports the first missing one in a NullPointerException, and otherwise returns an
 * instance whose getRoot is the root layout.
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

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check box's checked state lives in the view itself; this binding only holds the reference.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView reasonTxt;

  private ItemReportReasonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView reasonTxt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.reasonTxt = reasonTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // The check box is looked up first, so if both children are missing the error names
      // check_box.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.reason_txt;
      TextView reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException.
      return new ItemReportReasonBinding((LinearLayout) rootView, checkBox, reasonTxt);
    }
    // The message carries the full resource name of the failed ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

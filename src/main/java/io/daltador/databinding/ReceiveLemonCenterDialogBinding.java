/*
 * Binds the layout receive_lemon_center_dialog to four child views under a LinearLayout root: one
 * RelativeLayout and three TextViews. inflate builds the tree and hands it to bind, which resolves
 * each id in order and throws naming the first absent view. A returned instance therefore always
 * has every field set.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ReceiveLemonCenterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView lemonTV;

  /**
   * R.id.titleTv is the same id name used by other layouts in this package, but findChildViewById
   * searches only below this dialog's root, so it resolves to this dialog's own view.
   */
  @NonNull
  public final TextView titleTv;

  private ReceiveLemonCenterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull TextView contentTV, @NonNull TextView lemonTV,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.contentTV = contentTV;
    this.lemonTV = lemonTV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveLemonCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveLemonCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent drops the root's layout_ attributes; attachToParent true requires a non-null
    // parent, because of the addView call below.
    View root = inflater.inflate(R.layout.receive_lemon_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveLemonCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first of closeLayout, contentTV,
    // lemonTV and titleTv that could not be found.
    missingId: {
      id = R.id.closeLayout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.lemonTV;
      TextView lemonTV = ViewBindings.findChildViewById(rootView, id);
      if (lemonTV == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast.
      return new ReceiveLemonCenterDialogBinding((LinearLayout) rootView, closeLayout, contentTV,
          lemonTV, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

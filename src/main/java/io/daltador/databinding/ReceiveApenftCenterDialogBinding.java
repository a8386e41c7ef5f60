/*
 * Binds the layout receive_apenft_center_dialog to six child views held in final fields. inflate
 * builds the tree and passes its root to bind, which looks up each id in order and throws naming
 * the first absent one, so a returned instance always has every field set.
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

public final class ReceiveApenftCenterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout apenftLayout;

  @NonNull
  public final TextView checkHistoryTV;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView promptContentTV;

  /**
   * titleTV and titleTv differ only in case but map to separate ids, R.id.titleTV and
   * R.id.titleTv; both views must exist, and swapping them in the constructor call would still
   * compile, since both are TextViews.
   */
  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView titleTv;

  private ReceiveApenftCenterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout apenftLayout, @NonNull TextView checkHistoryTV,
      @NonNull RelativeLayout closeLayout, @NonNull TextView promptContentTV,
      @NonNull TextView titleTV, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.apenftLayout = apenftLayout;
    this.checkHistoryTV = checkHistoryTV;
    this.closeLayout = closeLayout;
    this.promptContentTV = promptContentTV;
    this.titleTV = titleTV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveApenftCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveApenftCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater resolve the root's layout params; attaching waits for
    // the addView below, which needs that parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.receive_apenft_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveApenftCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, with id set before each one, so if titleTV and titleTv were both
    // absent, the exception would name titleTV.
    missingId: {
      id = R.id.apenftLayout;
      LinearLayout apenftLayout = ViewBindings.findChildViewById(rootView, id);
      if (apenftLayout == null) {
        break missingId;
      }

      id = R.id.checkHistoryTV;
      TextView checkHistoryTV = ViewBindings.findChildViewById(rootView, id);
      if (checkHistoryTV == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.promptContentTV;
      TextView promptContentTV = ViewBindings.findChildViewById(rootView, id);
      if (promptContentTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReceiveApenftCenterDialogBinding((LinearLayout) rootView, apenftLayout,
          checkHistoryTV, closeLayout, promptContentTV, titleTV, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

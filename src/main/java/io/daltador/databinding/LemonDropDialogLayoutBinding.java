/*
 * Binds the lemon_drop_dialog_layout layout: a LinearLayout root holding a ShapeBlurView, one
 * image view and three text views. Callers get a binding from inflate or bind. bind finds every
 * child by id before constructing, so each public field is non-null once an instance exists, and a
 * layout lacking one of them throws NullPointerException.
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

import io.daltador.R;

import net.center.blurview.ShapeBlurView;

public final class LemonDropDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView joinTV;

  @NonNull
  public final TextView leanrnMoreTV;

  @NonNull
  public final TextView timeTV;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private LemonDropDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ImageView closeIV, @NonNull TextView joinTV,
      @NonNull TextView leanrnMoreTV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.closeIV = closeIV;
    this.joinTV = joinTV;
    this.leanrnMoreTV = leanrnMoreTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LemonDropDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LemonDropDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog root, not parent, is what comes back; attaching is left
    // to the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lemon_drop_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LemonDropDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.blurview;
      // The lookup result is assigned to the declared field type, so a view with this id that is
      // not a ShapeBlurView fails with ClassCastException rather than being reported as missing.
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.joinTV;
      TextView joinTV = ViewBindings.findChildViewById(rootView, id);
      if (joinTV == null) {
        break missingId;
      }

      id = R.id.leanrnMoreTV;
      TextView leanrnMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (leanrnMoreTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      return new LemonDropDialogLayoutBinding((LinearLayout) rootView, blurview, closeIV, joinTV,
          leanrnMoreTV, timeTV);
    }
    // Converts the failed id into its resource name, for example package:id/timeTV when only
    // timeTV is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

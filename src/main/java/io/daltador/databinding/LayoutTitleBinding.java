/*
 * Binds the title bar layout, a RelativeLayout root with four text views and two image views.
 * inflate feeds its root to bind, which looks up the children in a fixed order and builds the
 * binding only when all are present. The root is exposed twice, through getRoot() and through the
 * public titleRootLayout field. These are the same object, because bind takes titleRootLayout from
 * rootView itself rather than searching for it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickrightTv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleFinishTv;

  /**
   * Same reference as rootView, so changes made through either one affect a single view.
   */
  @NonNull
  public final RelativeLayout titleRootLayout;

  @NonNull
  public final TextView titleTv;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickrightTv,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIv, @NonNull TextView rightTv,
      @NonNull TextView titleFinishTv, @NonNull RelativeLayout titleRootLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clickrightTv = clickrightTv;
    this.leftIcon = leftIcon;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.titleFinishTv = titleFinishTv;
    this.titleRootLayout = titleRootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the title layout's root instead of parent, as bind requires;
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.clickrightTv;
      TextView clickrightTv = ViewBindings.findChildViewById(rootView, id);
      if (clickrightTv == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_finishTv;
      TextView titleFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFinishTv == null) {
        break missingId;
      }

      // The root needs no lookup and is cast in place. This cast comes before the titleTv check,
      // so a root of another type throws ClassCastException even if titleTv is also missing.
      RelativeLayout titleRootLayout = (RelativeLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutTitleBinding((RelativeLayout) rootView, clickrightTv, leftIcon, rightIv,
          rightTv, titleFinishTv, titleRootLayout, titleTv);
    }
    // With rightTv missing, id stays at R.id.rightTv and the message ends in package:id/rightTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

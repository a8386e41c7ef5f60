/*
 * Binds the compact notification layout, a LinearLayout root holding two text views and two image
 * views, with no cover image. inflate always hands its freshly inflated root to bind, and bind
 * returns an instance only once all four children are found. Callers can therefore use every
 * public field without null checks.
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

public final class LayoutNotificationVideoBackgroundPlaySmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView ivBtnNext;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final TextView nameTV;

  /**
   * Reachable only through bind, after each view has been found.
   */
  private LayoutNotificationVideoBackgroundPlaySmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTV, @NonNull ImageView ivBtnNext, @NonNull ImageView ivBtnPlay,
      @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.ivBtnNext = ivBtnNext;
    this.ivBtnPlay = ivBtnPlay;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationVideoBackgroundPlaySmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that gives no parent for layout parameters and does no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationVideoBackgroundPlaySmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself rather than parent, which is
    // what bind expects. When attachToParent is true the root is added to parent afterwards, so a
    // null parent combined with true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_video_background_play_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationVideoBackgroundPlaySmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.iv_btn_next;
      ImageView ivBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnNext == null) {
        break missingId;
      }

      id = R.id.iv_btn_play;
      ImageView ivBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is some other view type.
      return new LayoutNotificationVideoBackgroundPlaySmallBinding((LinearLayout) rootView,
          contentTV, ivBtnNext, ivBtnPlay, nameTV);
    }
    // Turns the id of the first missing child into its resource name; with nameTV missing, for
    // example, the message ends in package:id/nameTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification layout whose root is a LinearLayout, keeping direct references to its two
 * text views and three image views. Both inflate overloads end in bind, which resolves every child
 * by id before building the object. A returned binding therefore never holds a null field, and a
 * layout missing any child throws instead.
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

public final class LayoutNotificationVideoBackgroundPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView ivBtnNext;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final TextView nameTV;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null.
   */
  private LayoutNotificationVideoBackgroundPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTV, @NonNull ImageView coverImg, @NonNull ImageView ivBtnNext,
      @NonNull ImageView ivBtnPlay, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.coverImg = coverImg;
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
  public static LayoutNotificationVideoBackgroundPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationVideoBackgroundPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent, which is
    // what bind needs; the parent only supplies layout parameters. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_video_background_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationVideoBackgroundPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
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

      // The cast runs after all five lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutNotificationVideoBackgroundPlayBinding((LinearLayout) rootView, contentTV,
          coverImg, ivBtnNext, ivBtnPlay, nameTV);
    }
    // id still holds the lookup that failed: with ivBtnNext missing, the message ends in its
    // resource name, package:id/iv_btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

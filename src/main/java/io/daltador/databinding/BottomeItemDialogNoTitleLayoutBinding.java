/*
 * Wraps the bottome_item_dialog_no_title_layout resource: an icon, a text and three LinearLayout
 * sections, all kept as public final fields. Inflation and binding follow one path. The inflate
 * methods build the tree, and bind finds the five children in a fixed order before the private
 * constructor stores them with the root, which must be a LinearLayout. A holder only exists once
 * every child is present, so its fields are never null.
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

public final class BottomeItemDialogNoTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationIv;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout streamManagerLayout;

  @NonNull
  public final LinearLayout streamingTipsLayout;

  private BottomeItemDialogNoTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationIv, @NonNull TextView notificationTv,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout streamManagerLayout,
      @NonNull LinearLayout streamingTipsLayout) {
    this.rootView = rootView;
    this.notificationIv = notificationIv;
    this.notificationTv = notificationTv;
    this.shareLayout = shareLayout;
    this.streamManagerLayout = streamManagerLayout;
    this.streamingTipsLayout = streamingTipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomeItemDialogNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomeItemDialogNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottome_item_dialog_no_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomeItemDialogNoTitleLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if notificationIv and notificationTv are found but shareLayout is not, id still
      // holds R.id.shareLayout when the break runs. The message names that ID, and the two
      // remaining lookups never run.
      id = R.id.notificationIv;
      ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.notificationTv;
      TextView notificationTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The resource names stream_managerLayout and streaming_tips_layout map onto the fields
      // streamManagerLayout and streamingTipsLayout.
      id = R.id.stream_managerLayout;
      LinearLayout streamManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamManagerLayout == null) {
        break missingId;
      }

      id = R.id.streaming_tips_layout;
      LinearLayout streamingTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamingTipsLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // after every child was found.
      return new BottomeItemDialogNoTitleLayoutBinding((LinearLayout) rootView, notificationIv,
          notificationTv, shareLayout, streamManagerLayout, streamingTipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

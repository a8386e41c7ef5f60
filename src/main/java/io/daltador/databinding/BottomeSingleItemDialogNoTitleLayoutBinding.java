/*
 * Holds the three LinearLayout sections of the bottome_single_item_dialog_no_title_layout
 * resource: share, stream manager and streaming tips. Control runs from either inflate method into
 * bind, which checks the three children in that order. Only when all are found does it build the
 * holder through the private constructor, with the root cast to LinearLayout. The first absent
 * child aborts binding with an exception naming its ID.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class BottomeSingleItemDialogNoTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout streamManagerLayout;

  @NonNull
  public final LinearLayout streamingTipsLayout;

  private BottomeSingleItemDialogNoTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout streamManagerLayout,
      @NonNull LinearLayout streamingTipsLayout) {
    this.rootView = rootView;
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
  public static BottomeSingleItemDialogNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomeSingleItemDialogNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the boolean argument only controls the later addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottome_single_item_dialog_no_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomeSingleItemDialogNoTitleLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so a view carrying this ID must be a descendant
      // of the root, not the root itself.
      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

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

      // Each field gets the view found above, and the root is cast to LinearLayout; a root of
      // another type throws ClassCastException at this point.
      return new BottomeSingleItemDialogNoTitleLayoutBinding((LinearLayout) rootView, shareLayout,
          streamManagerLayout, streamingTipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine required child views of the item_replay layout, which has a
 * FrameLayout root. inflate builds the layout and delegates to bind. bind looks up the children in
 * a fixed order: category, date, divider, earn, selected, thumbLay, thumbnail, title, view. It
 * stops at the first one missing and names it in a NullPointerException. Otherwise the private
 * constructor stores the references, and getRoot returns the root frame.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemReplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so any view class may carry this ID; bind checks only that the view
   * exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView earn;

  /**
   * Also a plain View, so no narrower cast is applied and only its presence is required.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final FrameLayout thumbLay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView view;

  private ItemReplayBinding(@NonNull FrameLayout rootView, @NonNull TextView category,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView earn,
      @NonNull View selected, @NonNull FrameLayout thumbLay, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView view) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.divider = divider;
    this.earn = earn;
    this.selected = selected;
    this.thumbLay = thumbLay;
    this.thumbnail = thumbnail;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to draw layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both paths, attached or not, reach the same bind call, so the missing-view checks run in
    // every case.
    View root = inflater.inflate(R.layout.item_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.earn;
      TextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.thumb_lay;
      // This frame is a descendant found by ID, separate from the root frame that getRoot returns.
      FrameLayout thumbLay = ViewBindings.findChildViewById(rootView, id);
      if (thumbLay == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a FrameLayout; any other root class gives
      // ClassCastException rather than the missing-ID error.
      return new ItemReplayBinding((FrameLayout) rootView, category, date, divider, earn, selected,
          thumbLay, thumbnail, title, view);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g. the
    // one for thumbnail if that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

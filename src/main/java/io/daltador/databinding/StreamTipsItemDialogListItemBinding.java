/*
 * Binds one stream_tips_item_dialog_list_item row, a LinearLayout holding two TextViews, item1Tv
 * and item2Tv, and throws from bind if either is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class StreamTipsItemDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1Tv;

  @NonNull
  public final TextView item2Tv;

  /**
   * Only stores the references. Both arguments are TextViews, so swapping them would compile but
   * put each view in the other's field.
   */
  private StreamTipsItemDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView item1Tv, @NonNull TextView item2Tv) {
    this.rootView = rootView;
    this.item1Tv = item1Tv;
    this.item2Tv = item2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTipsItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTipsItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters, and attaching is done by hand, so the
    // returned binding wraps the row itself rather than its container.
    View root = inflater.inflate(R.layout.stream_tips_item_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTipsItemDialogListItemBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // item1Tv is checked before item2Tv, so a row missing both reports only item1Tv.
      id = R.id.item1Tv;
      TextView item1Tv = ViewBindings.findChildViewById(rootView, id);
      if (item1Tv == null) {
        break missingId;
      }

      id = R.id.item2Tv;
      TextView item2Tv = ViewBindings.findChildViewById(rootView, id);
      if (item2Tv == null) {
        break missingId;
      }

      return new StreamTipsItemDialogListItemBinding((LinearLayout) rootView, item1Tv, item2Tv);
    }
    // Converts the numeric id to its resource name so the exception identifies the view by the
    // name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_replay_new layout, which has a LinearLayout root, and to eight of
 * its descendants. inflate creates the layout and passes its root to bind. bind searches for each
 * child ID in turn and throws a NullPointerException that names the first ID not found. When all
 * are present it builds the instance through the private constructor. The instance holds the
 * references unchanged, and getRoot returns the root.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;

public final class ItemReplayNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout moreEditLayout;

  @NonNull
  public final TextView moreEditTV;

  /**
   * Unlike the field of the same name in the recommend binding, this one is looked up by the
   * root_layout ID inside the root, so it is a different object from getRoot's.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * If the view under this ID is not a RoundLinearLayout, the typed assignment in bind throws
   * ClassCastException instead of reaching the missing-ID error.
   */
  @NonNull
  public final RoundLinearLayout subTagLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView view;

  /**
   * Private, so instances come only from bind with all nine references already checked as
   * non-null.
   */
  private ItemReplayNewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout moreEditLayout, @NonNull TextView moreEditTV,
      @NonNull LinearLayout rootLayout, @NonNull RoundLinearLayout subTagLayout,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView view) {
    this.rootView = rootView;
    this.date = date;
    this.moreEditLayout = moreEditLayout;
    this.moreEditTV = moreEditTV;
    this.rootLayout = rootLayout;
    this.subTagLayout = subTagLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching is left to the explicit
    // addView call.
    View root = inflater.inflate(R.layout.item_replay_new, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.moreEditLayout;
      RelativeLayout moreEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreEditLayout == null) {
        break missingId;
      }

      id = R.id.moreEditTV;
      TextView moreEditTV = ViewBindings.findChildViewById(rootView, id);
      if (moreEditTV == null) {
        break missingId;
      }

      // The lookup searches inside the root, so a root_layout ID placed on the root element itself
      // would not be found here and would report as missing.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subTagLayout;
      RoundLinearLayout subTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTagLayout == null) {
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

      // The root is cast to LinearLayout, which fails with ClassCastException if the layout's top
      // element is another class.
      return new ItemReplayNewBinding((LinearLayout) rootView, date, moreEditLayout, moreEditTV,
          rootLayout, subTagLayout, thumbnail, title, view);
    }
    // The reported ID is whichever lookup broke out first; with both title and view missing, title
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

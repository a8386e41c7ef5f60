/*
 * Binds the item_cash_in layout, whose top view is a FrameLayout. inflate builds the layout and
 * passes its top view to bind. bind looks up two TextViews, lino and usd. If one is absent, bind
 * throws a NullPointerException naming it. Otherwise it returns a holder in which both are set.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ItemCashInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lino;

  @NonNull
  public final TextView usd;

  /**
   * Only bind calls this, after finding both TextViews.
   */
  private ItemCashInBinding(@NonNull FrameLayout rootView, @NonNull TextView lino,
      @NonNull TextView usd) {
    this.rootView = rootView;
    this.lino = lino;
    this.usd = usd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the FrameLayout itself. Adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashInBinding bind(@NonNull View rootView) {
    int id;
    // lino is checked before usd. A layout missing both is reported as missing lino.
    missingId: {
      id = R.id.lino;
      TextView lino = ViewBindings.findChildViewById(rootView, id);
      if (lino == null) {
        break missingId;
      }

      id = R.id.usd;
      TextView usd = ViewBindings.findChildViewById(rootView, id);
      if (usd == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view is not a FrameLayout.
      return new ItemCashInBinding((FrameLayout) rootView, lino, usd);
    }
    // Resolves the stored id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

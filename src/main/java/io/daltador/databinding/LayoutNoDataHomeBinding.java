/*
 * Holds the layout_no_data_home tree, a LinearLayout root with one RoundTextView, showMatureTV.
 * Inflation builds the tree and calls bind, which also serves trees inflated elsewhere; it fetches
 * showMatureTV by id and throws a NullPointerException naming that id if it is absent.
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

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class LayoutNoDataHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView showMatureTV;

  private LayoutNoDataHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView showMatureTV) {
    this.rootView = rootView;
    this.showMatureTV = showMatureTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives it; parent only provides layout params until
    // addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showMatureTV;
      RoundTextView showMatureTV = ViewBindings.findChildViewById(rootView, id);
      if (showMatureTV == null) {
        break missingId;
      }

      return new LayoutNoDataHomeBinding((LinearLayout) rootView, showMatureTV);
    }
    // Reached only by the break, when showMatureTV is missing; getResourceName turns the int id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the guide_mark_dialog layout, whose top view is a LinearLayout. inflate builds that layout
 * and calls bind on its top view. bind then requires six descendants: two RoundTextViews, two
 * LinearLayouts and two RecyclerViews. The lookups run in a fixed order and stop at the first one
 * that fails. That failure becomes a NullPointerException carrying the resource name of the absent
 * id, so a returned binding never has an unset field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class GuideMarkDialogBinding implements ViewBinding {
  /**
   * Private top view, exposed only through getRoot. The cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView cancelTV;

  @NonNull
  public final LinearLayout markLayout1;

  @NonNull
  public final LinearLayout markLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RoundTextView sendTV;

  /**
   * Only bind calls this, and only after every lookup has produced a view.
   */
  private GuideMarkDialogBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView cancelTV,
      @NonNull LinearLayout markLayout1, @NonNull LinearLayout markLayout2,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull RoundTextView sendTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.markLayout1 = markLayout1;
    this.markLayout2 = markLayout2;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.sendTV = sendTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the top view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned value the layout's own top view, which bind can
    // cast. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_mark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMarkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error report: cancelTV is checked first and sendTV last. If only
    // markLayout2 and sendTV are absent, the message names markLayout2, because the break happens
    // there.
    missingId: {
      id = R.id.cancelTV;
      RoundTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.markLayout1;
      LinearLayout markLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (markLayout1 == null) {
        break missingId;
      }

      id = R.id.markLayout2;
      LinearLayout markLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (markLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.sendTV;
      RoundTextView sendTV = ViewBindings.findChildViewById(rootView, id);
      if (sendTV == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast fails with ClassCastException if the top
      // view is not a LinearLayout.
      return new GuideMarkDialogBinding((LinearLayout) rootView, cancelTV, markLayout1, markLayout2,
          recyclerView, recyclerView2, sendTV);
    }
    // Converts the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

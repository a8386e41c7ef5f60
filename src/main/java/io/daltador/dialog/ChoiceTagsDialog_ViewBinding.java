/*
 * Connects ChoiceTagsDialog to its inflated view. The constructor finds each required view by id
 * in source and stores it in the matching dialog field, then attaches a debounced click listener
 * to doneTv that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching that listener, and a second unbind throws IllegalStateException.
 */
package io.daltador.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ChoiceTagsDialog_ViewBinding implements Unbinder {
  private ChoiceTagsDialog target;

  /**
   * Keeps the doneTv view so unbind can remove its click listener.
   */
  private View view7f0a0208;

  public ChoiceTagsDialog_ViewBinding(final ChoiceTagsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    target.selectedCountTv = Utils.findRequiredViewAsType(source, R.id.selectedCountTv, "field 'selectedCountTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneTv, "method 'onViewClicked'");
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceTagsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.search_view = null;
    target.selectedCountTv = null;
    target.limitTv = null;

    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
  }
}

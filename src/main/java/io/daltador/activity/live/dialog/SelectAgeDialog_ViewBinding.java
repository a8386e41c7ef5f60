/*
 * Connects SelectAgeDialog's bound view fields and its click handler to views under a given root,
 * and undoes that in unbind. Each field is looked up by id and must exist with the stated type.
 * The two buttons get ButterKnife DebouncingOnClickListener instances that forward to
 * onViewClicked, and those button views are kept in fields so unbind can clear their listeners.
 */
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SelectAgeDialog_ViewBinding implements Unbinder {
  private SelectAgeDialog target;

  private View view7f0a0119;

  private View view7f0a05fa;

  @UiThread
  public SelectAgeDialog_ViewBinding(final SelectAgeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTxtTerms = Utils.findRequiredViewAsType(source, R.id.term_txt, "field 'mTxtTerms'", TextView.class);
    target.clauseTV = Utils.findRequiredViewAsType(source, R.id.clauseTV, "field 'clauseTV'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImageView'", ImageView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'onViewClicked'");
    view7f0a0119 = view;
    // The debouncing listener collapses rapid repeated taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTV, "method 'onViewClicked'");
    view7f0a05fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgeDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTerms = null;
    target.clauseTV = null;
    target.iconImageView = null;
    target.contentScrollView = null;

    // Clears the click listeners so the views no longer reach the dialog.
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a05fa.setOnClickListener(null);
    view7f0a05fa = null;
  }
}

/*
 * Connects a SelectXTagAgeDialog's view fields, including its content scroll view, to the views in
 * the layout, and sends cancel and confirm taps to onViewClicked. The views are looked up by ID
 * through Butter Knife's required-view helpers, which throw if an ID is missing or has the wrong
 * type. The two clickable views are kept so unbind can remove their listeners after nulling every
 * field.
 */
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SelectXTagAgeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private SelectXTagAgeDialog target;

  /**
   * Stored only so unbind can detach the listener it receives below.
   */
  private View cancelTVView;

  private View sureTVView;

  @UiThread
  public SelectXTagAgeDialog_ViewBinding(final SelectXTagAgeDialog target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkboxSingapore = Utils.findRequiredViewAsType(source, R.id.checkboxSingapore, "field 'checkboxSingapore'", CheckBox.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // Debounced, so a burst of taps before the main thread re-arms the listener yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTV, "field 'sureTV' and method 'onViewClicked'");
    target.sureTV = Utils.castView(view, R.id.sureTV, "field 'sureTV'", TextView.class);
    sureTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImageView'", ImageView.class);
    target.mTxtTerms = Utils.findRequiredViewAsType(source, R.id.term_txt, "field 'mTxtTerms'", TextView.class);
    target.clauseTV = Utils.findRequiredViewAsType(source, R.id.clauseTV, "field 'clauseTV'", TextView.class);
    // The dialog's initData resizes this view after layout, so it has to be bound before that hook
    // runs.
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectXTagAgeDialog target = this.target;
    // A repeated unbind throws rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.checkboxSingapore = null;
    target.titleTV = null;
    target.cancelTV = null;
    target.sureTV = null;
    target.iconImageView = null;
    target.mTxtTerms = null;
    target.clauseTV = null;
    target.contentScrollView = null;

    // Listeners are cleared before the references are dropped, which breaks the view-to-dialog
    // link held by the anonymous listeners.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    sureTVView.setOnClickListener(null);
    sureTVView = null;
  }
}

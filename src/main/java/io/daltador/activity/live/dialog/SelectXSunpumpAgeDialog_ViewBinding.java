/*
 * Connects a SelectXSunpumpAgeDialog's view fields to the views in its inflated layout, and sends
 * taps on the cancel and confirm views to the dialog's onViewClicked. The constructor looks up
 * each view by ID through Butter Knife's required-view helpers, which throw if an ID is missing or
 * has the wrong type. It keeps the two clickable views so that unbind can later detach their
 * listeners. unbind then nulls every bound field, and the binding cannot be unbound twice.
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

public class SelectXSunpumpAgeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SelectXSunpumpAgeDialog target;

  /**
   * Held only so unbind can remove the click listener attached below.
   */
  private View cancelTVView;

  private View sureTVView;

  @UiThread
  public SelectXSunpumpAgeDialog_ViewBinding(final SelectXSunpumpAgeDialog target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkboxSingapore = Utils.findRequiredViewAsType(source, R.id.checkboxSingapore, "field 'checkboxSingapore'", CheckBox.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // The debouncing listener ignores a second click until the main thread re-arms it, so a quick
    // double tap calls onViewClicked once.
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
    target.clause_scroll_view = Utils.findRequiredViewAsType(source, R.id.clause_scroll_view, "field 'clause_scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectXSunpumpAgeDialog target = this.target;
    // A second call fails loudly instead of clearing fields that are already cleared.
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
    target.clause_scroll_view = null;

    // Removing the listeners drops the anonymous classes that reference the dialog, so the views
    // stop keeping it reachable.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    sureTVView.setOnClickListener(null);
    sureTVView = null;
  }
}

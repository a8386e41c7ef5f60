/*
 * Binds the five view fields of EmoteGlobalFragment from an inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view. The quoted field text goes into
 * the error that Butter Knife raises when a required view is missing or has the wrong type.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import io.daltador.R;

public class EmoteGlobalFragment_ViewBinding implements Unbinder {
  private EmoteGlobalFragment target;

  @UiThread
  public EmoteGlobalFragment_ViewBinding(EmoteGlobalFragment target, View source) {
    this.target = target;

    target.mGridViewPager = Utils.findRequiredViewAsType(source, R.id.grid_view_pager, "field 'mGridViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicatorView.class);
    target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mTxtEmpty'", TextView.class);
    target.mLayDisable = Utils.findRequiredView(source, R.id.disable_lay, "field 'mLayDisable'");
    target.mTxtDisable = Utils.findRequiredViewAsType(source, R.id.disable_txt, "field 'mTxtDisable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoteGlobalFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewPager = null;
    target.mIndicator = null;
    target.mTxtEmpty = null;
    target.mLayDisable = null;
    target.mTxtDisable = null;
  }
}

/*
 * Fills the fragment's five bound view fields by id from the inflated layout, failing if a view is
 * missing or of the wrong type, and sets them all back to null on unbind.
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

public class EmoteChannelFragment_ViewBinding implements Unbinder {
  private EmoteChannelFragment target;

  @UiThread
  public EmoteChannelFragment_ViewBinding(EmoteChannelFragment target, View source) {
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
    EmoteChannelFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewPager = null;
    target.mIndicator = null;
    target.mTxtEmpty = null;
    target.mLayDisable = null;
    target.mTxtDisable = null;
  }
}

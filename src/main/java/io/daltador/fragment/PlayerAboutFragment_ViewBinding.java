/*
 * Fills PlayerAboutFragment's text and placeholder fields from the layout by id; unbind clears
 * them and can be called only once.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.daltador.R;

public class PlayerAboutFragment_ViewBinding implements Unbinder {
  private PlayerAboutFragment target;

  @UiThread
  public PlayerAboutFragment_ViewBinding(PlayerAboutFragment target, View source) {
    this.target = target;

    target.mTxtAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'mTxtAbout'", TextView.class);
    target.mHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'mHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerAboutFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAbout = null;
    target.mHolder = null;
  }
}

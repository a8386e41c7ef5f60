/*
 * Finds the ViewPager that StreamManagerActivity declares with @BindView and assigns it to the
 * activity's field. unbind later clears that field and can run only once.
 */
package io.daltador.activity.live;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.daltador.R;

public class StreamManagerActivity_ViewBinding implements Unbinder {
  private StreamManagerActivity target;

  public StreamManagerActivity_ViewBinding(StreamManagerActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public StreamManagerActivity_ViewBinding(StreamManagerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StreamManagerActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

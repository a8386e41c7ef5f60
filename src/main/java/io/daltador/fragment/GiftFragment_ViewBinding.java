/*
 * Fills GiftFragment's view fields from the inflated sheet by resource id. It sends clicks on the
 * wallet button to GiftFragment.onClick through a debouncing listener; the gift rows' listeners
 * are set by GiftFragment itself. unbind reverses all of this once.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class GiftFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private GiftFragment target;

  private View walletView;

  @UiThread
  public GiftFragment_ViewBinding(final GiftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is absent from the layout.
    target.mLayLemon = Utils.findRequiredView(source, R.id.lemon_lay, "field 'mLayLemon'");
    target.mLayIce = Utils.findRequiredView(source, R.id.ice_lay, "field 'mLayIce'");
    target.mLayDiamond = Utils.findRequiredView(source, R.id.diamond_lay, "field 'mLayDiamond'");
    target.mLayCar = Utils.findRequiredView(source, R.id.car_lay, "field 'mLayCar'");
    target.mLayJet = Utils.findRequiredView(source, R.id.jet_lay, "field 'mLayJet'");
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mTxtBalance'", TextView.class);
    target.mImgLemon = Utils.findRequiredViewAsType(source, R.id.lemon_img, "field 'mImgLemon'", ImageView.class);
    target.mBarLemon = Utils.findRequiredView(source, R.id.lemon_bar, "field 'mBarLemon'");
    target.mImgIce = Utils.findRequiredViewAsType(source, R.id.ice_img, "field 'mImgIce'", ImageView.class);
    target.mBarIce = Utils.findRequiredView(source, R.id.ice_bar, "field 'mBarIce'");
    target.mImgDiamond = Utils.findRequiredViewAsType(source, R.id.diamond_img, "field 'mImgDiamond'", ImageView.class);
    target.mBarDiamond = Utils.findRequiredView(source, R.id.diamond_bar, "field 'mBarDiamond'");
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'mImgCar'", ImageView.class);
    target.mBarCar = Utils.findRequiredView(source, R.id.car_bar, "field 'mBarCar'");
    target.mImgJet = Utils.findRequiredViewAsType(source, R.id.jet_img, "field 'mImgJet'", ImageView.class);
    target.mBarJet = Utils.findRequiredView(source, R.id.jet_bar, "field 'mBarJet'");
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    walletView = view;
    // The debouncing listener drops a rapid repeat click, so the wallet tap opens the cash-in
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayLemon = null;
    target.mLayIce = null;
    target.mLayDiamond = null;
    target.mLayCar = null;
    target.mLayJet = null;
    target.mTxtBalance = null;
    target.mImgLemon = null;
    target.mBarLemon = null;
    target.mImgIce = null;
    target.mBarIce = null;
    target.mImgDiamond = null;
    target.mBarDiamond = null;
    target.mImgCar = null;
    target.mBarCar = null;
    target.mImgJet = null;
    target.mBarJet = null;

    // Removing the listener stops the wallet view from holding the fragment after unbind.
    walletView.setOnClickListener(null);
    walletView = null;
  }
}

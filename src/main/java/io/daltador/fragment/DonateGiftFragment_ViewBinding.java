/*
 * Connects DonateGiftFragment's fields to the views of its inflated layout and routes two of those
 * views' clicks to the fragment. The constructor looks each view up by resource id in the source
 * view, casts it where a typed field needs it, and stores it on the target. Only the watch-ads
 * view and the wallet view get click listeners, and both forward to target.onClick. unbind undoes
 * all of this: it clears the fields and detaches both listeners, and a second call throws.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class DonateGiftFragment_ViewBinding implements Unbinder {
  private DonateGiftFragment target;

  /**
   * Holds the wallet view only so that unbind can remove its listener later.
   */
  private View view7f090310;

  /**
   * Holds the watch-ads view so that unbind can detach its listener. The same view is also stored
   * in target.mTxtWatchAds.
   */
  private View view7f090392;

  public DonateGiftFragment_ViewBinding(final DonateGiftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the source layout. The quoted text names the
    // field in that error message.
    target.mLayLemon = Utils.findRequiredView(source, R.id.lemon_lay, "field 'mLayLemon'");
    target.mLayIce = Utils.findRequiredView(source, R.id.ice_lay, "field 'mLayIce'");
    target.mLayDiamond = Utils.findRequiredView(source, R.id.diamond_lay, "field 'mLayDiamond'");
    target.mLayCar = Utils.findRequiredView(source, R.id.car_lay, "field 'mLayCar'");
    target.mLayJet = Utils.findRequiredView(source, R.id.jet_lay, "field 'mLayJet'");
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mTxtBalance'", TextView.class);
    // The view is looked up once and serves both the typed field and the click binding. castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.watch_ads, "field 'mTxtWatchAds' and method 'onClick'");
    target.mTxtWatchAds = Utils.castView(view, R.id.watch_ads, "field 'mTxtWatchAds'", TextView.class);
    view7f090392 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing the view to the
    // fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgLemon = Utils.findRequiredViewAsType(source, R.id.lemon_img, "field 'mImgLemon'", ImageView.class);
    target.mBarLemon = Utils.findRequiredView(source, R.id.lemon_bar, "field 'mBarLemon'");
    target.mImgIce = Utils.findRequiredViewAsType(source, R.id.ice_img, "field 'mImgIce'", ImageView.class);
    target.mTxtIce = Utils.findRequiredViewAsType(source, R.id.ice_txt, "field 'mTxtIce'", TextView.class);
    target.mBarIce = Utils.findRequiredView(source, R.id.ice_bar, "field 'mBarIce'");
    target.mImgDiamond = Utils.findRequiredViewAsType(source, R.id.diamond_img, "field 'mImgDiamond'", ImageView.class);
    target.mBarDiamond = Utils.findRequiredView(source, R.id.diamond_bar, "field 'mBarDiamond'");
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'mImgCar'", ImageView.class);
    target.mBarCar = Utils.findRequiredView(source, R.id.car_bar, "field 'mBarCar'");
    target.mImgJet = Utils.findRequiredViewAsType(source, R.id.jet_img, "field 'mImgJet'", ImageView.class);
    target.mBarJet = Utils.findRequiredView(source, R.id.jet_bar, "field 'mBarJet'");
    target.lemon_text = Utils.findRequiredViewAsType(source, R.id.lemon_text, "field 'lemon_text'", TextView.class);
    target.car_text = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'car_text'", TextView.class);
    target.flash_off_with_arrowTag = Utils.findRequiredViewAsType(source, R.id.flash_off_with_arrowTag, "field 'flash_off_with_arrowTag'", ImageView.class);
    // The wallet view is bound for its click only and gets no field on the fragment, which is why
    // the error text names just the method.
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DonateGiftFragment target = this.target;
    // A second unbind, or an unbind after clearing, fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later call hits the
    // guard above.
    this.target = null;

    target.mLayLemon = null;
    target.mLayIce = null;
    target.mLayDiamond = null;
    target.mLayCar = null;
    target.mLayJet = null;
    target.mTxtBalance = null;
    target.mTxtWatchAds = null;
    target.mImgLemon = null;
    target.mBarLemon = null;
    target.mImgIce = null;
    target.mTxtIce = null;
    target.mBarIce = null;
    target.mImgDiamond = null;
    target.mBarDiamond = null;
    target.mImgCar = null;
    target.mBarCar = null;
    target.mImgJet = null;
    target.mBarJet = null;
    target.lemon_text = null;
    target.car_text = null;
    target.flash_off_with_arrowTag = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener objects.
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}

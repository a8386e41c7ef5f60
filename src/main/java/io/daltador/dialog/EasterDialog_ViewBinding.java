/*
 * Wires an EasterDialog instance to its inflated layout: each annotated field is looked up by id
 * and cast, and five clickable views forward taps to the dialog's onViewClicked. Lookups are
 * required, so a missing id or wrong view type throws at bind time rather than leaving a null
 * field. unbind reverses the process by nulling every field and detaching every click listener,
 * and it may run only once.
 */
package io.daltador.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;
import io.daltador.activity.live.customview.OnTouchLayout;

public class EasterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; cleared by unbind so that a second unbind fails instead of repeating
   * the work.
   */
  private EasterDialog target;

  /**
   * Kept only so unbind can remove the click listeners set on these views; the two tab views are
   * also stored as dialog fields.
   */
  private View streamerRankView;
  private View donationRankView;
  private View toLoginView;
  private View closeView;
  private View qaView;

  /**
   * Binds every field in one pass. The error strings name the field or method so a failed lookup
   * points at what needs that id.
   */
  public EasterDialog_ViewBinding(EasterDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", OnTouchLayout.class);
    target.topLayout2 = Utils.findRequiredViewAsType(source, R.id.topLayout2, "field 'topLayout2'", OnTouchLayout.class);
    target.place_holder = Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    // The tab views serve both as fields and as click sources, so the lookup is followed by an
    // explicit cast.
    view = Utils.findRequiredView(source, R.id.streamerRankTv, "field 'streamerRankTv' and method 'onViewClicked'");
    target.streamerRankTv = Utils.castView(view, R.id.streamerRankTv, "field 'streamerRankTv'", TextView.class);
    streamerRankView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a tab or on close
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.donationRankTv, "field 'donationRankTv' and method 'onViewClicked'");
    target.donationRankTv = Utils.castView(view, R.id.donationRankTv, "field 'donationRankTv'", TextView.class);
    donationRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.displayName1TV = Utils.findRequiredViewAsType(source, R.id.displayName1TV, "field 'displayName1TV'", TextView.class);
    target.donationTV = Utils.findRequiredViewAsType(source, R.id.donationTV, "field 'donationTV'", TextView.class);
    target.rank2TV = Utils.findRequiredViewAsType(source, R.id.rank2TV, "field 'rank2TV'", TextView.class);
    target.userName2Tv = Utils.findRequiredViewAsType(source, R.id.userName2Tv, "field 'userName2Tv'", TextView.class);
    target.amount2TV = Utils.findRequiredViewAsType(source, R.id.amount2TV, "field 'amount2TV'", TextView.class);
    target.reward2Tv = Utils.findRequiredViewAsType(source, R.id.reward2Tv, "field 'reward2Tv'", TextView.class);
    target.reward2Iv = Utils.findRequiredViewAsType(source, R.id.reward2Iv, "field 'reward2Iv'", ImageView.class);
    target.reward2Layout = Utils.findRequiredViewAsType(source, R.id.reward2Layout, "field 'reward2Layout'", LinearLayout.class);
    // The sign-in, close and help views have no field, only a click handler, so they are kept just
    // in the private holders.
    view = Utils.findRequiredView(source, R.id.toLoginTv, "method 'onViewClicked'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.QAIV, "method 'onViewClicked'");
    qaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EasterDialog target = this.target;
    // A second call finds target already null and throws, which exposes a double unbind in the
    // lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topLayout = null;
    target.topLayout2 = null;
    target.place_holder = null;
    target.listLayout = null;
    target.streamerRankTv = null;
    target.donationRankTv = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.displayName1TV = null;
    target.donationTV = null;
    target.rank2TV = null;
    target.userName2Tv = null;
    target.amount2TV = null;
    target.reward2Tv = null;
    target.reward2Iv = null;
    target.reward2Layout = null;

    // Listeners are cleared before the references are dropped so the views no longer hold the
    // anonymous listeners, which reference the dialog.
    streamerRankView.setOnClickListener(null);
    streamerRankView = null;
    donationRankView.setOnClickListener(null);
    donationRankView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    qaView.setOnClickListener(null);
    qaView = null;
  }
}

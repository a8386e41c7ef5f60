/*
 * Wires a HomeFragment to its layout. The tab strip, pager, logo image, root coordinator and
 * toolbar are looked up as optional views, so their fields stay null when the layout lacks them.
 * Seven required views get debounced click listeners, and each listener forwards to
 * target.onClick. This binding keeps each clickable view in a field of its own so that unbind can
 * detach its listener. unbind also nulls the fragment's fields and throws if it is called a second
 * time.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These clickable views are held here rather than only in the fragment, because unbind needs
   * them to remove the listeners; only the "more" view is also handed to the fragment.
   */
  private View searchView;

  private View systemNoticeView;

  private View lemonLayoutView;

  private View getLemonView;

  private View moreView;

  private View icTrophyView;

  private View incentiveProgrammeView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every required lookup; each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.mTab = Utils.findOptionalViewAsType(source, R.id.view_pager_tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // A required lookup fails at bind time when the id is absent. The optional lookups used for
    // the other fields leave the field null instead.
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    // Of the seven clickable views, only this one is exposed to the fragment, as mBtnMore.
    target.mBtnMore = view;
    moreView = view;
    // All seven listeners call the same target.onClick, so the fragment has to tell the views
    // apart by the View passed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daltadorIV = Utils.findOptionalViewAsType(source, R.id.daltadorIV, "field 'daltadorIV'", ImageView.class);
    target.homeRootView = Utils.findOptionalViewAsType(source, R.id.homeRootView, "field 'homeRootView'", CoordinatorLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemNoticeIV, "method 'onClick'");
    systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getLemonIV, "method 'onClick'");
    getLemonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lemonLayout, "method 'onClick'");
    lemonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_trophy, "method 'onClick'");
    icTrophyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_incentive_programme, "method 'onClick'");
    incentiveProgrammeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mBtnMore = null;
    target.daltadorIV = null;
    target.homeRootView = null;
    target.toolbar = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous class that captures target.
    moreView.setOnClickListener(null);
    moreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    systemNoticeView.setOnClickListener(null);
    systemNoticeView = null;
    getLemonView.setOnClickListener(null);
    getLemonView = null;
    lemonLayoutView.setOnClickListener(null);
    lemonLayoutView = null;
    icTrophyView.setOnClickListener(null);
    icTrophyView = null;
    incentiveProgrammeView.setOnClickListener(null);
    incentiveProgrammeView = null;
  }
}

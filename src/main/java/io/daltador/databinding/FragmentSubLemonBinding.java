/*
 * Inflates the fragment_sub_lemon layout and exposes sixteen of its child views as final public
 * fields, among them a NonScrollListView, the balance and total texts and several tip texts. Every
 * instance is made by bind, which finds each child by ID in declaration order and throws at the
 * first one that is absent, so no child field of a built instance is null. getRoot returns the
 * RelativeLayout root, which is the view a caller hands to its container.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.NonScrollListView;

public final class FragmentSubLemonBinding implements ViewBinding {
  /**
   * This field is private and typed as RelativeLayout, so getRoot returns the layout's root
   * already typed and callers need no cast.
   */
  private final RelativeLayout rootView;

  public final TextView balance;

  public final LinearLayout bottomLay;

  public final TextView cashBackTips;

  public final ImageView close;

  public final TextView giftSubBtn;

  public final FrameLayout headerLay;

  public final TextView listTitle;

  public final NonScrollListView listView;

  public final TextView subBtn;

  public final LinearLayout subCashbackLay;

  public final TextView tip1;

  public final TextView tip5;

  public final TextView tip6;

  public final TextView tip7;

  public final TextView title;

  public final TextView total;

  private FragmentSubLemonBinding(RelativeLayout rootView, TextView balance, LinearLayout bottomLay,
      TextView cashBackTips, ImageView close, TextView giftSubBtn, FrameLayout headerLay,
      TextView listTitle, NonScrollListView listView, TextView subBtn, LinearLayout subCashbackLay,
      TextView tip1, TextView tip5, TextView tip6, TextView tip7, TextView title, TextView total) {
    this.rootView = rootView;
    this.balance = balance;
    this.bottomLay = bottomLay;
    this.cashBackTips = cashBackTips;
    this.close = close;
    this.giftSubBtn = giftSubBtn;
    this.headerLay = headerLay;
    this.listTitle = listTitle;
    this.listView = listView;
    this.subBtn = subBtn;
    this.subCashbackLay = subCashbackLay;
    this.tip1 = tip1;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.title = title;
    this.total = total;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSubLemonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflated root itself is returned and passed to bind. When
   * attachToParent is true, parent must be non-null. addView runs before bind, so if bind throws,
   * the inflated view stays attached to parent.
   */
  public static FragmentSubLemonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_lemon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubLemonBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id is updated
    // before each lookup so that path knows which view was absent. For example, if list_view were
    // missing, balance through list_title would resolve, the eighth lookup would break, and the
    // message would name list_view.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.cash_back_tips;
      TextView cashBackTips = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTips == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gift_sub_btn;
      TextView giftSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftSubBtn == null) {
        break missingId;
      }

      id = R.id.header_lay;
      FrameLayout headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The declared type of the local variable drives the cast on the generic lookup result. The
      // layout must use NonScrollListView, or a subclass of it, for this ID, or a
      // ClassCastException follows.
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.sub_cashback_lay;
      LinearLayout subCashbackLay = ViewBindings.findChildViewById(rootView, id);
      if (subCashbackLay == null) {
        break missingId;
      }

      // Only tip1, tip5, tip6 and tip7 are bound here, and each is required just like every other
      // view.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.tip6;
      TextView tip6 = ViewBindings.findChildViewById(rootView, id);
      if (tip6 == null) {
        break missingId;
      }

      id = R.id.tip7;
      TextView tip7 = ViewBindings.findChildViewById(rootView, id);
      if (tip7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen children are found.
      return new FragmentSubLemonBinding((RelativeLayout) rootView, balance, bottomLay,
          cashBackTips, close, giftSubBtn, headerLay, listTitle, listView, subBtn, subCashbackLay,
          tip1, tip5, tip6, tip7, title, total);
    }
    // The numeric ID is turned into its full resource name for the exception text. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

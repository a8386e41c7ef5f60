/*
 * Gives typed access to the toolbar layout, whose root is itself an AppCompat Toolbar holding nine
 * required children: seven ImageViews, one TextView and one RelativeLayout. inflate creates the
 * tree and passes it to bind, which resolves every child in a fixed order. bind builds the binding
 * only when all nine are found. A single missing child stops the bind with an exception, so no
 * partly filled binding is ever returned.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as the public toolbar field.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView daltadorIV;

  @NonNull
  public final ImageView getLemonIV;

  @NonNull
  public final TextView getLemonTV;

  @NonNull
  public final ImageView icTrophy;

  @NonNull
  public final ImageView ivIncentiveProgramme;

  @NonNull
  public final RelativeLayout lemonLayout;

  @NonNull
  public final ImageView lemonOffIconTag;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView systemNoticeIV;

  /**
   * Not looked up by id: bind fills it with the root view, so this field and getRoot always refer
   * to one Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView daltadorIV,
      @NonNull ImageView getLemonIV, @NonNull TextView getLemonTV, @NonNull ImageView icTrophy,
      @NonNull ImageView ivIncentiveProgramme, @NonNull RelativeLayout lemonLayout,
      @NonNull ImageView lemonOffIconTag, @NonNull ImageView search,
      @NonNull ImageView systemNoticeIV, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.daltadorIV = daltadorIV;
    this.getLemonIV = getLemonIV;
    this.getLemonTV = getLemonTV;
    this.icTrophy = icTrophy;
    this.ivIncentiveProgramme = ivIncentiveProgramme;
    this.lemonLayout = lemonLayout;
    this.lemonOffIconTag = lemonOffIconTag;
    this.search = search;
    this.systemNoticeIV = systemNoticeIV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Attaching, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several ids are missing the error names the first one
    // checked, starting with daltadorIV.
    int id;
    missingId: {
      id = R.id.daltadorIV;
      ImageView daltadorIV = ViewBindings.findChildViewById(rootView, id);
      if (daltadorIV == null) {
        break missingId;
      }

      id = R.id.getLemonIV;
      ImageView getLemonIV = ViewBindings.findChildViewById(rootView, id);
      if (getLemonIV == null) {
        break missingId;
      }

      id = R.id.getLemonTV;
      TextView getLemonTV = ViewBindings.findChildViewById(rootView, id);
      if (getLemonTV == null) {
        break missingId;
      }

      id = R.id.ic_trophy;
      ImageView icTrophy = ViewBindings.findChildViewById(rootView, id);
      if (icTrophy == null) {
        break missingId;
      }

      id = R.id.iv_incentive_programme;
      ImageView ivIncentiveProgramme = ViewBindings.findChildViewById(rootView, id);
      if (ivIncentiveProgramme == null) {
        break missingId;
      }

      id = R.id.lemonLayout;
      // lemonLayout must really be a RelativeLayout; a view of another type under this id makes
      // the generic lookup's assignment throw ClassCastException.
      RelativeLayout lemonLayout = ViewBindings.findChildViewById(rootView, id);
      if (lemonLayout == null) {
        break missingId;
      }

      id = R.id.lemon_off_icon_tag;
      ImageView lemonOffIconTag = ViewBindings.findChildViewById(rootView, id);
      if (lemonOffIconTag == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.systemNoticeIV;
      ImageView systemNoticeIV = ViewBindings.findChildViewById(rootView, id);
      if (systemNoticeIV == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // Reached only once all nine child lookups have succeeded; rootView is passed as both the
      // root and the toolbar field.
      return new ToolbarBinding((Toolbar) rootView, daltadorIV, getLemonIV, getLemonTV, icTrophy,
          ivIncentiveProgramme, lemonLayout, lemonOffIconTag, search, systemNoticeIV, toolbar);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

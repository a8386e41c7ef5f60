/*
 * Binds the views of the fragment_recharge layout to typed final fields: three TextViews, two
 * RelativeLayouts, a RecyclerView and a SmartRefreshLayout, under a LinearLayout root. Both
 * inflate overloads build the tree under an optional parent and delegate to bind. bind resolves
 * all seven children by id in a fixed order and throws at the first one missing. The binding keeps
 * no state beyond these references, so each inflated tree needs its own binding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is never looked up by id, only cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeTimeTV;

  @NonNull
  public final TextView activeTimeTV2;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout lemonOff2Layout;

  @NonNull
  public final RelativeLayout lemonOffLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeTimeTV, @NonNull TextView activeTimeTV2, @NonNull TextView balance,
      @NonNull RelativeLayout lemonOff2Layout, @NonNull RelativeLayout lemonOffLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.activeTimeTV = activeTimeTV;
    this.activeTimeTV2 = activeTimeTV2;
    this.balance = balance;
    this.lemonOff2Layout = lemonOff2Layout;
    this.lemonOffLayout = lemonOffLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root instead of parent.
    // Attaching by hand afterwards still lets bind receive the layout root.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // There are seven lookups, and each assigns id before it runs. For example, if only
    // lemonOffLayout is absent, the first four succeed, id is left at R.id.lemonOffLayout, and
    // control jumps to the exception with that name.
    missingId: {
      id = R.id.active_timeTV;
      TextView activeTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeTV == null) {
        break missingId;
      }

      id = R.id.active_timeTV2;
      TextView activeTimeTV2 = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeTV2 == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.lemonOff2Layout;
      RelativeLayout lemonOff2Layout = ViewBindings.findChildViewById(rootView, id);
      if (lemonOff2Layout == null) {
        break missingId;
      }

      id = R.id.lemonOffLayout;
      RelativeLayout lemonOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (lemonOffLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches the descendants of the root's children, so these views need not
      // be direct children of the root.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout. The
      // arguments must follow the constructor's parameter order.
      return new FragmentRechargeBinding((LinearLayout) rootView, activeTimeTV, activeTimeTV2,
          balance, lemonOff2Layout, lemonOffLayout, recyclerView, smartRefreshLayout);
    }
    // Reached only by a break. The integer id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

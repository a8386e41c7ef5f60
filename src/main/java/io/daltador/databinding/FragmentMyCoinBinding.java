/*
 * Binds the fragment_my_coin layout to typed fields: a LinearLayout root with a balance text, an
 * exchange-confirm button and a help container. Both inflate overloads build the view tree and
 * pass it to bind. bind requires all three children and fails on the first one that is missing.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentMyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button confirmExchangeBtn;

  @NonNull
  public final LinearLayout helpContainer;

  private FragmentMyCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull Button confirmExchangeBtn, @NonNull LinearLayout helpContainer) {
    this.rootView = rootView;
    this.balance = balance;
    this.confirmExchangeBtn = confirmExchangeBtn;
    this.helpContainer = helpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent's layout params apply while attachment
    // stays under this method's control. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order balance, confirm_exchange_btn, help_container. id is set before
    // each one, so after a break it names the first missing view.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.confirm_exchange_btn;
      Button confirmExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmExchangeBtn == null) {
        break missingId;
      }

      id = R.id.help_container;
      LinearLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new FragmentMyCoinBinding((LinearLayout) rootView, balance, confirmExchangeBtn,
          helpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

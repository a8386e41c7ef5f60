/*
 * Binds the fragment_wallet_exchange layout to typed view references. Each inflate method builds
 * the view tree from that layout and passes its top view to bind. bind looks up nine required
 * descendants by id and creates the holder only after every lookup has succeeded. If any
 * descendant is absent, bind throws a NullPointerException naming that id, so every public field
 * of a built instance is set. The top view must be a FrameLayout, because bind casts it to one.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;
import io.daltador.base.ZPUIProgressBar;

public final class FragmentWalletExchangeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private, so callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, is set once by the constructor and refers to a descendant of
   * rootView that bind found by id.
   */
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText etExchangeCoin;

  @NonNull
  public final LinearLayout helpContainer;

  @NonNull
  public final RoundLinearLayout llCoinContainer;

  @NonNull
  public final RoundLinearLayout llDiamondContainer;

  @NonNull
  public final ZPUIProgressBar progressBar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvExchangeDiamond;

  @NonNull
  public final TextView tvMaxConvertibleAmount;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentWalletExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull Button confirmBtn, @NonNull EditText etExchangeCoin,
      @NonNull LinearLayout helpContainer, @NonNull RoundLinearLayout llCoinContainer,
      @NonNull RoundLinearLayout llDiamondContainer, @NonNull ZPUIProgressBar progressBar,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvExchangeDiamond,
      @NonNull TextView tvMaxConvertibleAmount) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.etExchangeCoin = etExchangeCoin;
    this.helpContainer = helpContainer;
    this.llCoinContainer = llCoinContainer;
    this.llDiamondContainer = llDiamondContainer;
    this.progressBar = progressBar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvExchangeDiamond = tvExchangeDiamond;
    this.tvMaxConvertibleAmount = tvMaxConvertibleAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentWalletExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout's own top view
    // and not parent. Passing parent still lets the inflater build matching layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view. For example, if confirm_btn is found but et_exchange_coin is
    // not, the exception names et_exchange_coin and the later ids are never checked.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_exchange_coin;
      EditText etExchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCoin == null) {
        break missingId;
      }

      id = R.id.help_container;
      LinearLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      RoundLinearLayout llCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_diamond_container;
      RoundLinearLayout llDiamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZPUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_exchange_diamond;
      TextView tvExchangeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDiamond == null) {
        break missingId;
      }

      id = R.id.tv_max_convertible_amount;
      TextView tvMaxConvertibleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxConvertibleAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the top view is not a FrameLayout.
      return new FragmentWalletExchangeBinding((FrameLayout) rootView, confirmBtn, etExchangeCoin,
          helpContainer, llCoinContainer, llDiamondContainer, progressBar, tvErrorMessage,
          tvExchangeDiamond, tvMaxConvertibleAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_reward_suc layout: a FrameLayout root and one required TextView. bind finds
 * the TextView by id and reuses the root itself as rootLayout, so only one child lookup can fail.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentRewardSucBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTxt;

  /**
   * Same object as getRoot(). bind assigns it from the cast root without an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentRewardSucBinding(@NonNull FrameLayout rootView, @NonNull TextView amountTxt,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attachToRoot is false. Any attaching to
    // parent is done by hand so bind still gets that root.
    View root = inflater.inflate(R.layout.fragment_reward_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSucBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.amount_txt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException before any binding
      // is constructed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentRewardSucBinding((FrameLayout) rootView, amountTxt, rootLayout);
    }
    // Only reachable when amount_txt was not found, since there is no other break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ads success layout, a LinearLayout root with one required amount text view. inflate
 * creates the view tree and hands the root to bind. bind finds the amount_txt child first and
 * throws with its resource name if it is absent. It then casts the root once for both the private
 * root and the public rootLayout field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentAdsSucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final LinearLayout rootLayout;

  private FragmentAdsSucBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTxt,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_ads_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsSucBinding bind(@NonNull View rootView) {
    TextView amountTxt = ViewBindings.findChildViewById(rootView, R.id.amount_txt);
    if (amountTxt == null) {
      // getResourceName converts the id into a readable resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.amount_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout rootLayout = (LinearLayout) rootView;

    // rootLayout is the same object passed as the first argument, so getRoot() and rootLayout
    // return one view.
    return new FragmentAdsSucBinding((LinearLayout) rootView, amountTxt, rootLayout);
  }
}

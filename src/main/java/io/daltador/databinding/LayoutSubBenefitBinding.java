/*
 * Binds the layout_sub_benefit layout, whose LinearLayout root must contain one text view,
 * subBenefit1Txt. inflate delegates to bind, which either returns a binding with that view
 * resolved or throws naming the missing id.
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

public final class LayoutSubBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subBenefit1Txt;

  private LayoutSubBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subBenefit1Txt) {
    this.rootView = rootView;
    this.subBenefit1Txt = subBenefit1Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; parent only lends layout
    // parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sub_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubBenefitBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.sub_benefit1_txt;
      TextView subBenefit1Txt = ViewBindings.findChildViewById(rootView, id);
      if (subBenefit1Txt == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another view type.
      return new LayoutSubBenefitBinding((LinearLayout) rootView, subBenefit1Txt);
    }
    // Reached only when the lookup failed; getResourceName gives a readable form such as
    // package:id/sub_benefit1_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

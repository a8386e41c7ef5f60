/*
 * Gives typed access to the fragment_report_channel layout: two TextViews and a NonScrollListView
 * from the app's widget package, under a LinearLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind requires all three children and throws, naming the first
 * absent one. All references are final and fixed when the binding is constructed.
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
import io.daltador.widget.NonScrollListView;

public final class FragmentReportChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final NonScrollListView listReason;

  @NonNull
  public final TextView subBtn;

  private FragmentReportChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull NonScrollListView listReason, @NonNull TextView subBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.listReason = listReason;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. The optional
    // manual addView keeps that root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_report_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // cancel_btn, list_reason and sub_btn are checked in that order. If both list_reason and
    // sub_btn are missing, only list_reason is reported, because the block exits at the first
    // miss.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.list_reason;
      // The result is assigned to a NonScrollListView variable, so a view of another class under
      // list_reason throws ClassCastException here instead of breaking out.
      NonScrollListView listReason = ViewBindings.findChildViewById(rootView, id);
      if (listReason == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      TextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentReportChannelBinding((LinearLayout) rootView, cancelBtn, listReason,
          subBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

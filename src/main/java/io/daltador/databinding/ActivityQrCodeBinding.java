/*
 * Wraps the FrameLayout root of the activity_qr_code layout with one TextView and two ImageViews.
 * Both inflate overloads end in bind, which finds each child by id under the root and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_qr_code}. Note that to match best
 * practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityQrCodeBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addrTxt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView qrImg;

  /**
   * Private, so only bind creates instances. backBtn and qrImg share a type, so swapping them in
   * bind's call would still compile.
   */
  private ActivityQrCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView addrTxt,
      @NonNull ImageView backBtn, @NonNull ImageView qrImg) {
    this.rootView = rootView;
    this.addrTxt = addrTxt;
    this.backBtn = backBtn;
    this.qrImg = qrImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addr_txt;
      TextView addrTxt = ViewBindings.findChildViewById(rootView, id);
      if (addrTxt == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.qr_img;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ActivityQrCodeBinding((FrameLayout) rootView, addrTxt, backBtn, qrImg);
    }
    // Example: if back_btn is absent, id holds R.id.back_btn, qr_img is never searched, and the
    // message gives back_btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a popup layout holding three parallel sets of views indexed 0, 1 and 2, each made of an
 * ImageView img, a FrameLayout lay and a TextView txt. inflate loads R.layout.popup_clip_order,
 * and bind looks up all nine children by ID, building the binding only when every one is found.
 * Callers address a set through matching suffixes, such as img1, lay1 and txt1. The binding itself
 * only stores the references and does not tie the sets together.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class PopupClipOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Each FrameLayout is found by its own ID, just as each img and txt is found anywhere under the
   * root. A lookup does not require the img or txt to sit inside the lay of the same index.
   */
  @NonNull
  public final FrameLayout lay0;

  @NonNull
  public final FrameLayout lay1;

  @NonNull
  public final FrameLayout lay2;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private PopupClipOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView img0,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull FrameLayout lay0,
      @NonNull FrameLayout lay1, @NonNull FrameLayout lay2, @NonNull TextView txt0,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.lay0 = lay0;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params follow parent, and attaching happens afterwards through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_clip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClipOrderBinding bind(@NonNull View rootView) {
    // Keeps the ID being sought, so the error path names the missing view.
    int id;
    // Lookups go by kind, not by index: img0 to img2, then lay0 to lay2, then txt0 to txt2.
    // Example: if lay1 and txt0 are both missing, lay1 is reached first and is the one named in
    // the error.
    missingId: {
      id = R.id.img0;
      ImageView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay0;
      FrameLayout lay0 = ViewBindings.findChildViewById(rootView, id);
      if (lay0 == null) {
        break missingId;
      }

      id = R.id.lay1;
      FrameLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      FrameLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.txt0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopupClipOrderBinding((LinearLayout) rootView, img0, img1, img2, lay0, lay1, lay2,
          txt0, txt1, txt2);
    }
    // id still holds the failing lookup's ID, and getResourceName turns it into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

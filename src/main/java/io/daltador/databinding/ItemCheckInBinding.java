/*
 * Binds the item_check_in layout: a LinearLayout root plus six required children (amount,
 * checkImg, checkLay, checkTxt, day, icon), with the root itself also exposed as rootLayout. Both
 * inflate overloads end in bind, which searches for each child id in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final FrameLayout checkLay;

  @NonNull
  public final TextView checkTxt;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind assigns the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemCheckInBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView checkImg, @NonNull FrameLayout checkLay, @NonNull TextView checkTxt,
      @NonNull TextView day, @NonNull ImageView icon, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkImg = checkImg;
    this.checkLay = checkLay;
    this.checkTxt = checkTxt;
    this.day = day;
    this.icon = icon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the item view; parent only lends layout params.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which child was
    // missing first.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.check_lay;
      FrameLayout checkLay = ViewBindings.findChildViewById(rootView, id);
      if (checkLay == null) {
        break missingId;
      }

      id = R.id.check_txt;
      TextView checkTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkTxt == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup: rootLayout is the root itself and cannot be null; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemCheckInBinding((LinearLayout) rootView, amount, checkImg, checkLay, checkTxt,
          day, icon, rootLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_donate_crypto_other layout: a LinearLayout root with seven required children,
 * among them three image views, two text views, an editable text field and a nested LinearLayout.
 * The inflate overloads build the tree and always finish in bind, which finds each child by id in
 * field order and builds the object only once all seven are present. A missing child ends bind
 * with a NullPointerException naming that id, so no instance ever exists with a null field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentDonateCryptoOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final LinearLayout inputLay;

  @NonNull
  public final ImageView qrBtn;

  @NonNull
  public final TextView receiverAddrTxt;

  /**
   * Typed as TextView, so the lookup accepts any TextView subclass placed under this id, a Button
   * included.
   */
  @NonNull
  public final TextView saveBtn;

  /**
   * An EditText, unlike receiverAddrTxt; a plain TextView under this id would fail the cast during
   * bind.
   */
  @NonNull
  public final EditText senderAddrTxt;

  @NonNull
  public final ImageView tipsImg;

  private FragmentDonateCryptoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyBtn, @NonNull LinearLayout inputLay, @NonNull ImageView qrBtn,
      @NonNull TextView receiverAddrTxt, @NonNull TextView saveBtn, @NonNull EditText senderAddrTxt,
      @NonNull ImageView tipsImg) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.inputLay = inputLay;
    this.qrBtn = qrBtn;
    this.receiverAddrTxt = receiverAddrTxt;
    this.saveBtn = saveBtn;
    this.senderAddrTxt = senderAddrTxt;
    this.tipsImg = tipsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateCryptoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateCryptoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflater only borrows the parent's layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_donate_crypto_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateCryptoOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.copy_btn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.input_lay;
      LinearLayout inputLay = ViewBindings.findChildViewById(rootView, id);
      if (inputLay == null) {
        break missingId;
      }

      id = R.id.qr_btn;
      ImageView qrBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrBtn == null) {
        break missingId;
      }

      id = R.id.receiver_addr_txt;
      TextView receiverAddrTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddrTxt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sender_addr_txt;
      EditText senderAddrTxt = ViewBindings.findChildViewById(rootView, id);
      if (senderAddrTxt == null) {
        break missingId;
      }

      id = R.id.tips_img;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      // The root is cast last, after all seven lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentDonateCryptoOtherBinding((LinearLayout) rootView, copyBtn, inputLay, qrBtn,
          receiverAddrTxt, saveBtn, senderAddrTxt, tipsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

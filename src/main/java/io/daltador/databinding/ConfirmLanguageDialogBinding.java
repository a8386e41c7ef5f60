/*
 * Binds a language confirmation dialog whose RoundLinearLayout root contains two text views,
 * cotentTV and sureTV. Callers get an instance only from inflate or bind. bind rejects any layout
 * lacking either view with a NullPointerException that names the missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;

public final class ConfirmLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cotentTV;

  @NonNull
  public final TextView sureTV;

  private ConfirmLanguageDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView cotentTV, @NonNull TextView sureTV) {
    this.rootView = rootView;
    this.cotentTV = cotentTV;
    this.sureTV = sureTV;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.confirm_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, which lets the shared throw below
      // report the exact view that failed.
      id = R.id.cotentTV;
      TextView cotentTV = ViewBindings.findChildViewById(rootView, id);
      if (cotentTV == null) {
        break missingId;
      }

      id = R.id.sureTV;
      TextView sureTV = ViewBindings.findChildViewById(rootView, id);
      if (sureTV == null) {
        break missingId;
      }

      // A root of any other type than RoundLinearLayout fails this cast with ClassCastException.
      return new ConfirmLanguageDialogBinding((RoundLinearLayout) rootView, cotentTV, sureTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

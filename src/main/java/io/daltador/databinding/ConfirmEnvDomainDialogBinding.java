/*
 * Holds typed references to a confirm dialog laid out inside a RoundLinearLayout, exposing its
 * content text view and its confirm text view. inflate loads the layout, optionally attaches it,
 * then defers to bind. bind looks up both children and throws when either is absent.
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

public final class ConfirmEnvDomainDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  private ConfirmEnvDomainDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEnvDomainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEnvDomainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_env_domain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEnvDomainDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirm is searched first, so if both children are absent the error names confirm rather
      // than content.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casting to RoundLinearLayout requires the inflated layout's root to be that type; getRoot
      // later returns this same object.
      return new ConfirmEnvDomainDialogBinding((RoundLinearLayout) rootView, confirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

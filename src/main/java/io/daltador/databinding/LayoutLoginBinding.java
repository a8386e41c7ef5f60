/*
 * Holds the layout_login tree: a FrameLayout root, exposed also as loginLay, and a Button
 * loginBtn. Inflation reads the layout and hands the root to bind, which requires the login_btn
 * child and throws a NullPointerException naming that id when it is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final FrameLayout loginLay;

  private LayoutLoginBinding(@NonNull FrameLayout rootView, @NonNull Button loginBtn,
      @NonNull FrameLayout loginLay) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginLay = loginLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the explicit addView keeps the returned view the
    // root, and needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // loginLay is the root itself rather than a child lookup, so getRoot() and loginLay return
      // one instance; the cast throws ClassCastException for a non-FrameLayout root.
      FrameLayout loginLay = (FrameLayout) rootView;

      return new LayoutLoginBinding((FrameLayout) rootView, loginBtn, loginLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.PasswordView;

/**
 * Wrapper around activity_auth.xml.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PasswordView pswView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull PasswordView pswView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.back = back;
    this.pswView = pswView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityAuthBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps root only as the source of layout params, so bind receives the layout's
    // own root rather than the parent.
    View view = inflater.inflate(R.layout.activity_auth, root, false);
    if (attachToRoot) {
      // Reached only when attachToRoot is true. A null root throws NullPointerException here,
      // before any binding.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_auth.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view) {
    int id;
    // Lookups run in field order and stop at the first miss. id then still holds that view's id
    // for the exception message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(view, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.psw_view;
      PasswordView pswView = ViewBindings.findChildViewById(view, id);
      if (pswView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than searched for, so it and rootView are
      // always the same object.
      LinearLayout rootLayout = (LinearLayout) view;

      return new ActivityAuthBinding((LinearLayout) view, back, pswView, rootLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

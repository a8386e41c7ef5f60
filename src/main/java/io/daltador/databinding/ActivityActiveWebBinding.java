package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * Wrapper around activity_active_web.xml.
 */
public final class ActivityActiveWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityActiveWebBinding(@NonNull RelativeLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityActiveWebBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityActiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is false in the inflater call, so the returned view is the layout root. When
    // asked, it is added to root separately, and a null root then throws NullPointerException.
    View view = inflater.inflate(R.layout.activity_active_web, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_active_web.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityActiveWebBinding bind(@NonNull View view) {
    int id;
    // There is only one required child. If webview is absent, the break leads to the exception,
    // which names it.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(view, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout, as this layout's root is. Any other
      // view throws ClassCastException.
      return new ActivityActiveWebBinding((RelativeLayout) view, webview);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

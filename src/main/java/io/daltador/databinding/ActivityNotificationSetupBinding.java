/*
 * Wraps only the LinearLayout root of the activity_notification_setup layout and keeps no child
 * references. Both inflate overloads inflate that layout and pass the root to bind, which only
 * checks it for null and casts it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_notification_setup}. Note that to
 * match best practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityNotificationSetupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ActivityNotificationSetupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSetupBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no children are looked up. A root that is not
    // a LinearLayout still fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNotificationSetupBinding((LinearLayout) rootView);
  }
}

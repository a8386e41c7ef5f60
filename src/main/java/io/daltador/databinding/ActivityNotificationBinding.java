/*
 * Wraps the LinearLayout root of the activity_notification layout together with three required
 * children: a LinearLayout, a RoundTextView and a RecyclerView. Both inflate overloads end in
 * bind, which finds each child by id under the root and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_notification}. Note that to match
 * best practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityNotificationBinding implements ViewBinding {

  @NonNull
  public final LinearLayout openAllNotificationsLayout;

  @NonNull
  public final RoundTextView openAllNotificationsTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so only bind creates instances, and bind passes in only views it has already checked
   * for null.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openAllNotificationsLayout, @NonNull RoundTextView openAllNotificationsTV,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.openAllNotificationsLayout = openAllNotificationsLayout;
    this.openAllNotificationsTV = openAllNotificationsTV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here, and attaching is done by hand
    // below. If attachToParent is true with a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.openAllNotificationsLayout;
      LinearLayout openAllNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (openAllNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.openAllNotificationsTV;
      RoundTextView openAllNotificationsTV = ViewBindings.findChildViewById(rootView, id);
      if (openAllNotificationsTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a root that is
      // not a LinearLayout could raise ClassCastException.
      return new ActivityNotificationBinding((LinearLayout) rootView, openAllNotificationsLayout,
          openAllNotificationsTV, recyclerView);
    }
    // Example: if openAllNotificationsTV is absent, id still holds R.id.openAllNotificationsTV
    // when the block is left. The recyclerView lookup never runs, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

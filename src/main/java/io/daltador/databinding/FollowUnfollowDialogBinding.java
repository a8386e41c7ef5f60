/*
 * Binds the follow or unfollow dialog layout to a LinearLayout root and four required text views.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * up the close, content, submit and title views in that order. The first null ends the labeled
 * block and becomes an exception naming that id. The root is cast only when the binding is built,
 * after every child has been found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FollowUnfollowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final TextView cotentTV;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTV;

  private FollowUnfollowDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTV,
      @NonNull TextView cotentTV, @NonNull TextView submitTv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeTV = closeTV;
    this.cotentTV = cotentTV;
    this.submitTv = submitTv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUnfollowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUnfollowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is not added during inflation. addView does that when
    // attachToParent is set, and bind runs in both cases.
    View root = inflater.inflate(R.layout.follow_unfollow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUnfollowDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // No root cast happens before the lookups here, since the root is not also exposed as a
      // named field.
      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.cotentTV;
      TextView cotentTV = ViewBindings.findChildViewById(rootView, id);
      if (cotentTV == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type shows up only when all four
      // children are present.
      return new FollowUnfollowDialogBinding((LinearLayout) rootView, closeTV, cotentTV, submitTv,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subscription list row: the inflate overloads load R.layout.my_subscriptions_item and
 * pass the root to bind, which finds each required child by ID under that root and keeps it in a
 * public final field. Callers then reach the views directly instead of searching for them. bind is
 * the one place where lookups happen and where a missing view is reported. The divider child is
 * not stored as a bare view; it is wrapped in its own DividerGrayBinding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class MySubscriptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSubBtn;

  /**
   * Holds the binding made from the divider child rather than the view itself, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final DividerGrayBinding divider;

  @NonNull
  public final TextView nextChargeTime;

  @NonNull
  public final CircleImageView streamerAvatar;

  @NonNull
  public final TextView streamerDisplayName;

  @NonNull
  public final TextView streamerFollowers;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MySubscriptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSubBtn, @NonNull DividerGrayBinding divider,
      @NonNull TextView nextChargeTime, @NonNull CircleImageView streamerAvatar,
      @NonNull TextView streamerDisplayName, @NonNull TextView streamerFollowers) {
    this.rootView = rootView;
    this.cancelSubBtn = cancelSubBtn;
    this.divider = divider;
    this.nextChargeTime = nextChargeTime;
    this.streamerAvatar = streamerAvatar;
    this.streamerDisplayName = streamerDisplayName;
    this.streamerFollowers = streamerFollowers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params follow the parent's
    // type. Attaching, when asked, is done by addView just after, and bind runs on the root either
    // way.
    View root = inflater.inflate(R.layout.my_subscriptions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubscriptionsItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it still names the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. The return inside
    // the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.cancelSubBtn;
      TextView cancelSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Any failure inside DividerGrayBinding.bind comes from that method and is not reported
      // through this block's id.
      DividerGrayBinding binding_divider = DividerGrayBinding.bind(divider);

      id = R.id.nextChargeTime;
      TextView nextChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (nextChargeTime == null) {
        break missingId;
      }

      id = R.id.streamerAvatar;
      CircleImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = R.id.streamerDisplayName;
      TextView streamerDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (streamerDisplayName == null) {
        break missingId;
      }

      id = R.id.streamerFollowers;
      TextView streamerFollowers = ViewBindings.findChildViewById(rootView, id);
      if (streamerFollowers == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new MySubscriptionsItemBinding((ConstraintLayout) rootView, cancelSubBtn,
          binding_divider, nextChargeTime, streamerAvatar, streamerDisplayName, streamerFollowers);
    }
    // Example: if nextChargeTime is absent after cancelSubBtn and divider were found, id still
    // equals R.id.nextChargeTime. The message then ends with that ID's full resource name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

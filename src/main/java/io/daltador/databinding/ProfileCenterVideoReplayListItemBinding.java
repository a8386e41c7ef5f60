/*
 * Binds the layout profile_center_video_replay_list_item to six child views held in final fields,
 * so callers reach each view without repeated lookups. Both inflate overloads end in bind, and
 * bind either returns an instance with every field set or throws.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;

public final class ProfileCenterVideoReplayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundLinearLayout subTagLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView viewAndTime;

  @NonNull
  public final RoundLinearLayout watchingLayout;

  private ProfileCenterVideoReplayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull RoundLinearLayout subTagLayout,
      @NonNull ImageView thumbnail, @NonNull TextView time, @NonNull TextView viewAndTime,
      @NonNull RoundLinearLayout watchingLayout) {
    this.rootView = rootView;
    this.description = description;
    this.subTagLayout = subTagLayout;
    this.thumbnail = thumbnail;
    this.time = time;
    this.viewAndTime = viewAndTime;
    this.watchingLayout = watchingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterVideoReplayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; use the three-argument form when the eventual container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterVideoReplayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout params, but attaching
    // always waits for the explicit addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.profile_center_video_replay_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterVideoReplayListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view's id
    // in this order; if thumbnail and time were both absent, the message would name thumbnail.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subTagLayout;
      RoundLinearLayout subTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTagLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewAndTime;
      TextView viewAndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAndTime == null) {
        break missingId;
      }

      id = R.id.watchingLayout;
      RoundLinearLayout watchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchingLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ProfileCenterVideoReplayListItemBinding((LinearLayout) rootView, description,
          subTagLayout, thumbnail, time, viewAndTime, watchingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row built from the profile_center_popular_video_list_item layout: a LinearLayout root
 * and seven child views. inflate creates the row, optionally adds it to a parent, and passes it to
 * bind. bind resolves the children by ID in field order and throws a NullPointerException naming
 * the first one absent. The same field names and types appear in
 * ProfileCenterVideoListItemBinding, which reads a different layout resource.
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

/**
 * All fields are final and filled only through bind, so each instance refers to the views of
 * exactly one inflated row.
 */
public final class ProfileCenterPopularVideoListItemBinding implements ViewBinding {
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
  public final TextView videoTypeTV;

  @NonNull
  public final TextView viewAndTime;

  @NonNull
  public final RoundLinearLayout watchingLayout;

  private ProfileCenterPopularVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull RoundLinearLayout subTagLayout,
      @NonNull ImageView thumbnail, @NonNull TextView time, @NonNull TextView videoTypeTV,
      @NonNull TextView viewAndTime, @NonNull RoundLinearLayout watchingLayout) {
    this.rootView = rootView;
    this.description = description;
    this.subTagLayout = subTagLayout;
    this.thumbnail = thumbnail;
    this.time = time;
    this.videoTypeTV = videoTypeTV;
    this.viewAndTime = viewAndTime;
    this.watchingLayout = watchingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterPopularVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterPopularVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, and the parent only lends layout params.
    // Attaching happens below through addView, so bind always receives the row root itself.
    View root = inflater.inflate(R.layout.profile_center_popular_video_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterPopularVideoListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each ID is written to id before its search, so a break leaves the failing ID behind. If
    // description and subTagLayout resolve but thumbnail does not, id is R.id.thumbnail and the
    // message names thumbnail.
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

      id = R.id.videoTypeTV;
      TextView videoTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (videoTypeTV == null) {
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

      // The root is cast to LinearLayout only after all seven children are found; a root of
      // another type throws ClassCastException here.
      return new ProfileCenterPopularVideoListItemBinding((LinearLayout) rootView, description,
          subTagLayout, thumbnail, time, videoTypeTV, viewAndTime, watchingLayout);
    }
    // Converts the leftover numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

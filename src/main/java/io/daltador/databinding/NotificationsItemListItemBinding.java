/*
 * Binds the notification list row. inflate loads R.layout.notifications_item_list_item, and bind
 * collects the avatar, the content views, the delete controls, the read marker, the live status
 * image and the time and title texts into final fields. Nine children are looked up by ID.
 * rootLayout is not looked up but is the root view itself, so rootLayout and getRoot() return the
 * same ConstraintLayout. The first absent child stops bind with a NullPointerException naming it,
 * and a binding is returned only when all nine are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class NotificationsItemListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RoundTextView isReadTv;

  @NonNull
  public final ImageView liveStatusIv;

  /**
   * The same object as the root from getRoot, taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeAndTypeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private NotificationsItemListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTv, @NonNull TextView delete, @NonNull LinearLayout deleteLayout,
      @NonNull RoundTextView isReadTv, @NonNull ImageView liveStatusIv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView timeAndTypeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.isReadTv = isReadTv;
    this.liveStatusIv = liveStatusIv;
    this.rootLayout = rootLayout;
    this.timeAndTypeTv = timeAndTypeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches inside inflate; addView does that
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently sought, so the error path can name it.
    int id;
    // The order is avatarIv, contentLayout, contentTv, delete, deleteLayout, isReadTv,
    // liveStatusIv, timeAndTypeTv, then titleTv. Each lookup is reached only if all earlier ones
    // succeeded.
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.isReadTv;
      RoundTextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.liveStatusIv;
      ImageView liveStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusIv == null) {
        break missingId;
      }

      // Has no null check because it is the root that was passed in. A root that is not a
      // ConstraintLayout throws ClassCastException here, before timeAndTypeTv and titleTv are
      // searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.timeAndTypeTv;
      TextView timeAndTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAndTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts refer to the same object passed as rootLayout.
      return new NotificationsItemListItemBinding((ConstraintLayout) rootView, avatarIv,
          contentLayout, contentTv, delete, deleteLayout, isReadTv, liveStatusIv, rootLayout,
          timeAndTypeTv, titleTv);
    }
    // Example: if delete is missing after avatarIv, contentLayout and contentTv were found, id
    // holds R.id.delete and the message names that resource. deleteLayout and the later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

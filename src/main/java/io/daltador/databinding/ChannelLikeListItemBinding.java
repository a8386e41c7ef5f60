/*
 * Binds one channel_like_list_item row: a LinearLayout root holding ten children. These are a
 * CircleImageView avatar, text views for title, category, user name and watch count, a thumbnail,
 * a CustomFlowLayout for tags, a RelativeLayout for more actions, and two RoundLinearLayout
 * containers. Either inflate method hands the fresh root to bind, which resolves the ten children
 * one by one. When all are found, bind passes them with the cast root to the private constructor,
 * which stores each in a public final field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.customview.CustomFlowLayout;

public final class ChannelLikeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView categoryTV;

  @NonNull
  public final RelativeLayout moreActionLayout;

  @NonNull
  public final CustomFlowLayout tagLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundLinearLayout type;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView watching;

  @NonNull
  public final RoundLinearLayout watchingLayout;

  private ChannelLikeListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView categoryTV, @NonNull RelativeLayout moreActionLayout,
      @NonNull CustomFlowLayout tagLayout, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull RoundLinearLayout type, @NonNull TextView userName, @NonNull TextView watching,
      @NonNull RoundLinearLayout watchingLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.categoryTV = categoryTV;
    this.moreActionLayout = moreActionLayout;
    this.tagLayout = tagLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.type = type;
    this.userName = userName;
    this.watching = watching;
    this.watchingLayout = watchingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelLikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself; addView runs only when asked for, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.channel_like_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLikeListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and each assigns id before searching. That way id always names
      // the child being tried when a break happens.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      id = R.id.more_action_layout;
      RelativeLayout moreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      CustomFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      RoundLinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The resource ID user_name backs the field userName, so a missing view is reported under
      // the resource name, not the field name.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Example: if the first eight children are found but watching is absent, id equals
      // R.id.watching at the break. The message names watching, and watchingLayout is never looked
      // up.
      id = R.id.watching;
      TextView watching = ViewBindings.findChildViewById(rootView, id);
      if (watching == null) {
        break missingId;
      }

      id = R.id.watchingLayout;
      RoundLinearLayout watchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchingLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // ten lookups have succeeded.
      return new ChannelLikeListItemBinding((LinearLayout) rootView, avatar, categoryTV,
          moreActionLayout, tagLayout, thumbnail, title, type, userName, watching, watchingLayout);
    }
    // getResourceName maps the ID back to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

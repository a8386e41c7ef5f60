/*
 * Holds direct references to the views of the item_post_follow layout: a LinearLayout root with an
 * avatar, text views for title, category, type, user name, watching and earning, a thumbnail and a
 * more-action container. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves each
 * child once so later code reads the public fields instead of searching the tree. A binding is
 * returned only when all nine children exist; otherwise bind throws, naming the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemPostFollowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than as a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView earning;

  @NonNull
  public final RelativeLayout moreActionLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView watching;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPostFollowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView category, @NonNull TextView earning,
      @NonNull RelativeLayout moreActionLayout, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView type, @NonNull TextView userName,
      @NonNull TextView watching) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.category = category;
    this.earning = earning;
    this.moreActionLayout = moreActionLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.type = type;
    this.userName = userName;
    this.watching = watching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches separately below, so the returned view is the
    // item root rather than the parent, and that root is what bind must search. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_post_follow, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFollowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order. The first null breaks here with id still set to that view's
    // id, and views later in the order are not searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.earning;
      TextView earning = ViewBindings.findChildViewById(rootView, id);
      if (earning == null) {
        break missingId;
      }

      id = R.id.more_action_layout;
      RelativeLayout moreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLayout == null) {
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
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.watching;
      TextView watching = ViewBindings.findChildViewById(rootView, id);
      if (watching == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; binding any other root type
      // throws ClassCastException.
      return new ItemPostFollowBinding((LinearLayout) rootView, avatar, category, earning,
          moreActionLayout, thumbnail, title, type, userName, watching);
    }
    // Turns the numeric id into its resource name. For example, if avatar is found but category is
    // not, id still holds R.id.category and the message ends with a name like ":id/category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

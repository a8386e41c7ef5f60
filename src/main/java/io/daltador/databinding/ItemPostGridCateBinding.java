/*
 * Binds item_post_grid_cate, a LinearLayout root with the same twelve children as the plain grid
 * item plus a categoryTv text view, thirteen in all. The inflate methods inflate that layout and
 * pass its root to bind. Bind checks the children one by one in a fixed order and keeps the
 * references in public final fields. When any child is missing no binding is made, and bind throws
 * with the resource name of the first id it could not find.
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

public final class ItemPostGridCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * This is the only field not shared with the plain grid binding, so layouts bound through this
   * class must contain a categoryTv view.
   */
  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView headFrameIv;

  @NonNull
  public final RelativeLayout moreActionLayout;

  @NonNull
  public final LinearLayout rootLayout;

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

  /**
   * Private constructor; bind supplies all fourteen views, the root first, each already checked
   * for null.
   */
  private ItemPostGridCateBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar2, @NonNull TextView categoryTv,
      @NonNull ImageView headFrameIv, @NonNull RelativeLayout moreActionLayout,
      @NonNull LinearLayout rootLayout, @NonNull CustomFlowLayout tagLayout,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull RoundLinearLayout type,
      @NonNull TextView userName, @NonNull TextView watching,
      @NonNull RoundLinearLayout watchingLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.categoryTv = categoryTv;
    this.headFrameIv = headFrameIv;
    this.moreActionLayout = moreActionLayout;
    this.rootLayout = rootLayout;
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
    // Returns the same LinearLayout that bind received, not the inner rootLayout child.
    return rootView;
  }

  @NonNull
  public static ItemPostGridCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostGridCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so this call always returns the item's
    // own root for bind.
    View root = inflater.inflate(R.layout.item_post_grid_cate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostGridCateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null and views later in the order are never searched, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      // Checked third, right after the two avatars. A layout missing both categoryTv and tagLayout
      // reports categoryTv because it comes first.
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.headFrameIv;
      ImageView headFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (headFrameIv == null) {
        break missingId;
      }

      id = R.id.more_action_layout;
      RelativeLayout moreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      id = R.id.watchingLayout;
      RoundLinearLayout watchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchingLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new ItemPostGridCateBinding((LinearLayout) rootView, avatar, avatar2, categoryTv,
          headFrameIv, moreActionLayout, rootLayout, tagLayout, thumbnail, title, type, userName,
          watching, watchingLayout);
    }
    // Resolves the saved id to its name, such as one ending in ":id/categoryTv", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

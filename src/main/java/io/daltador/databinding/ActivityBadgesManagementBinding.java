package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

/**
 * Wrapper around activity_badges_management.xml.
 */
public final class ActivityBadgesManagementBinding implements ViewBinding {
  /**
   * Root of the hierarchy. Every other field here is found among its descendants, none is the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final RecyclerView badgesRV;

  @NonNull
  public final TextView badgesTV;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final TextView displayNameTV;

  @NonNull
  public final LinearLayout listParentLL;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView woreBadgeCounterTV;

  private ActivityBadgesManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarIV, @NonNull ImageView backBtn,
      @NonNull LinearLayout badgeLayout, @NonNull RecyclerView badgesRV,
      @NonNull TextView badgesTV, @NonNull MaterialButton confirmBtn,
      @NonNull LinearLayout confirmLL, @NonNull TextView displayNameTV,
      @NonNull LinearLayout listParentLL, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView woreBadgeCounterTV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.backBtn = backBtn;
    this.badgeLayout = badgeLayout;
    this.badgesRV = badgesRV;
    this.badgesTV = badgesTV;
    this.confirmBtn = confirmBtn;
    this.confirmLL = confirmLL;
    this.displayNameTV = displayNameTV;
    this.listParentLL = listParentLL;
    this.smartRefreshLayout = smartRefreshLayout;
    this.woreBadgeCounterTV = woreBadgeCounterTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgesManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // applied from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityBadgesManagementBinding} instance.
   * @param inflater the layout inflater, must not be null.
   * @param root optional view to become the parent of the generated hierarchy or used as a <code>createFrom</code> to generate the root layout params
   * @param attachToRoot whether the relative root argument should be the parent of the inflated hierarchy
   * @return the binding for the newly inflated hierarchy
   * @throws NullPointerException if you attempt to set <code>attachToRoot</code> to true and root is null
   */
  @NonNull
  public static ActivityBadgesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached on purpose. root, if given, only supplies layout params, and the view
    // handed to bind is always this layout's root.
    View view = inflater.inflate(R.layout.activity_badges_management, root, false);
    if (attachToRoot) {
      // With attachToRoot true and root null, this throws NullPointerException before anything is
      // bound.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view instance with IDs resolved from
   * {@code activity_badges_management.xml}.
   * @param view the view to use as a bind target, must not be null.
   * @return the bound view wrapper
   * @throws NullPointerException when required views have no corresponding id within the provided view.
   */
  @NonNull
  public static ActivityBadgesManagementBinding bind(@NonNull View view) {
    int id;
    // The eleven lookups run in field order, and the first null ends the block. id keeps that
    // view's id, so the message names it and no later view is checked.
    missingId: {
      id = R.id.avatarIV;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment rather than reaching the missing-id message.
      CircleImageView avatarIV = ViewBindings.findChildViewById(view, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(view, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(view, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgesRV;
      RecyclerView badgesRV = ViewBindings.findChildViewById(view, id);
      if (badgesRV == null) {
        break missingId;
      }

      id = R.id.badgesTV;
      TextView badgesTV = ViewBindings.findChildViewById(view, id);
      if (badgesTV == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(view, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmLL;
      LinearLayout confirmLL = ViewBindings.findChildViewById(view, id);
      if (confirmLL == null) {
        break missingId;
      }

      id = R.id.displayNameTV;
      TextView displayNameTV = ViewBindings.findChildViewById(view, id);
      if (displayNameTV == null) {
        break missingId;
      }

      id = R.id.listParentLL;
      LinearLayout listParentLL = ViewBindings.findChildViewById(view, id);
      if (listParentLL == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.woreBadgeCounterTV;
      TextView woreBadgeCounterTV = ViewBindings.findChildViewById(view, id);
      if (woreBadgeCounterTV == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException, and only after all eleven children were found.
      return new ActivityBadgesManagementBinding((LinearLayout) view, avatarIV, backBtn,
          badgeLayout, badgesRV, badgesTV, confirmBtn, confirmLL, displayNameTV, listParentLL,
          smartRefreshLayout, woreBadgeCounterTV);
    }
    // The missing view is reported by its full resource name, for example confirm_btn's entry is
    // named rather than its int value.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

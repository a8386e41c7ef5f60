/*
 * Wraps the RelativeLayout root of the activity_permissons layout with seven required child views,
 * three LinearLayouts and four TextViews. It also holds a nested LayoutTitleBinding built from the
 * view with id titleLayout. Both inflate overloads end in bind, which looks the children up by id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_permissons}. Note that to match best
 * practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityPermissonsBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final LinearLayout bottomLayout3;

  @NonNull
  public final TextView bottomTv1;

  @NonNull
  public final TextView bottomTv2;

  @NonNull
  public final TextView bottomTv3;

  @NonNull
  public final TextView permissionsDetailTv;

  /**
   * Holds the binding that LayoutTitleBinding.bind made from the titleLayout view, not the raw
   * view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Private, so only bind creates instances. Several parameters share a type, so swapping two of
   * them in bind's call would compile and silently mix up the fields.
   */
  private ActivityPermissonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout1, @NonNull LinearLayout bottomLayout2,
      @NonNull LinearLayout bottomLayout3, @NonNull TextView bottomTv1, @NonNull TextView bottomTv2,
      @NonNull TextView bottomTv3, @NonNull TextView permissionsDetailTv,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.bottomLayout1 = bottomLayout1;
    this.bottomLayout2 = bottomLayout2;
    this.bottomLayout3 = bottomLayout3;
    this.bottomTv1 = bottomTv1;
    this.bottomTv2 = bottomTv2;
    this.bottomTv3 = bottomTv3;
    this.permissionsDetailTv = permissionsDetailTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attaching is done by hand
    // below. So attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_permissons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout1;
      LinearLayout bottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout1 == null) {
        break missingId;
      }

      id = R.id.bottomLayout2;
      LinearLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.bottomLayout3;
      LinearLayout bottomLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout3 == null) {
        break missingId;
      }

      id = R.id.bottomTv1;
      TextView bottomTv1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv1 == null) {
        break missingId;
      }

      id = R.id.bottomTv2;
      TextView bottomTv2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv2 == null) {
        break missingId;
      }

      id = R.id.bottomTv3;
      TextView bottomTv3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv3 == null) {
        break missingId;
      }

      id = R.id.permissionsDetailTv;
      TextView permissionsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDetailTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View and checked for null here, so LayoutTitleBinding.bind is only
      // ever handed a view that exists.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // The RelativeLayout cast runs after every lookup, so a missing child is reported before a
      // root of another type could raise ClassCastException.
      return new ActivityPermissonsBinding((RelativeLayout) rootView, bottomLayout1, bottomLayout2,
          bottomLayout3, bottomTv1, bottomTv2, bottomTv3, permissionsDetailTv, binding_titleLayout);
    }
    // Example: if bottomTv2 is absent, id holds R.id.bottomTv2 when the block is left. The last
    // three lookups never run, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

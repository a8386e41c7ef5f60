/*
 * Wraps the activity_system_upgrade layout: inflate builds the view tree and passes it to bind,
 * which finds two LinearLayout children by id and pairs them with the LinearLayout root. Both
 * children are exposed as public final fields. A missing child aborts bind with a
 * NullPointerException naming its id, so a caller never gets a binding with a null field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivitySystemUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jumpToDiscordLayout;

  @NonNull
  public final LinearLayout jumpToTwitterLayout;

  private ActivitySystemUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jumpToDiscordLayout, @NonNull LinearLayout jumpToTwitterLayout) {
    this.rootView = rootView;
    this.jumpToDiscordLayout = jumpToDiscordLayout;
    this.jumpToTwitterLayout = jumpToTwitterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The two lookups run in this order, so if both children are missing, the message names the
      // id assigned here, the first one checked.
      id = R.id.jumpToDiscordLayout;
      LinearLayout jumpToDiscordLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpToDiscordLayout == null) {
        break missingId;
      }

      id = R.id.jumpToTwitterLayout;
      LinearLayout jumpToTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpToTwitterLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are found; a root of another type
      // throws ClassCastException here.
      return new ActivitySystemUpgradeBinding((LinearLayout) rootView, jumpToDiscordLayout,
          jumpToTwitterLayout);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message; the
    // id still holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

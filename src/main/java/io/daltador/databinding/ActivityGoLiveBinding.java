/*
 * Holds typed references to the views of the activity_go_live layout, whose root is a
 * RelativeLayout, including a nested binding for the included title layout. inflate builds the
 * tree and passes it to bind, which checks four IDs in order and throws with the first missing
 * name, or builds the object when all are present.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivityGoLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final RelativeLayout toFaceLiveLayout;

  @NonNull
  public final RelativeLayout toScrrenLiveLayout;

  private ActivityGoLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTv,
      @NonNull LayoutTitleBinding titleLayout, @NonNull RelativeLayout toFaceLiveLayout,
      @NonNull RelativeLayout toScrrenLiveLayout) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.titleLayout = titleLayout;
    this.toFaceLiveLayout = toFaceLiveLayout;
    this.toScrrenLiveLayout = toScrrenLiveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns this layout's root; parent only provides
    // layout params, and attaching is done by the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_go_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup writes id first, so a break leaves id set to the ID that was not found; if only
    // to_scrren_liveLayout is missing, the first three steps pass and that name is reported.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The found view is handed to LayoutTitleBinding.bind, so the title layout's own views are
      // bound before the last two lookups.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.to_face_liveLayout;
      RelativeLayout toFaceLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (toFaceLiveLayout == null) {
        break missingId;
      }

      id = R.id.to_scrren_liveLayout;
      RelativeLayout toScrrenLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (toScrrenLiveLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityGoLiveBinding((RelativeLayout) rootView, bottomTv, binding_titleLayout,
          toFaceLiveLayout, toScrrenLiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

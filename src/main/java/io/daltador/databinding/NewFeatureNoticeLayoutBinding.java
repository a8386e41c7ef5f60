/*
 * Binds the new-feature notice layout. inflate loads R.layout.new_feature_notice_layout, and bind
 * looks up the gotItBtn button and the icon_triangle image under the root, throwing a
 * NullPointerException on the first one absent. The views found stay in final fields, and getRoot
 * returns the RelativeLayout root.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class NewFeatureNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView gotItBtn;

  @NonNull
  public final ImageView iconTriangle;

  private NewFeatureNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView gotItBtn, @NonNull ImageView iconTriangle) {
    this.rootView = rootView;
    this.gotItBtn = gotItBtn;
    this.iconTriangle = iconTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeatureNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeatureNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params follow the parent. addView
    // attaches the root afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.new_feature_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeatureNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gotItBtn first, then icon_triangle. If both are missing, the error names
    // gotItBtn, because id is not advanced past the first failure.
    missingId: {
      id = R.id.gotItBtn;
      RoundTextView gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.icon_triangle;
      ImageView iconTriangle = ViewBindings.findChildViewById(rootView, id);
      if (iconTriangle == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new NewFeatureNoticeLayoutBinding((RelativeLayout) rootView, gotItBtn, iconTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

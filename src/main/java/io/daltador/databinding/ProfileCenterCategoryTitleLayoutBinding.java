/*
 * Binds a profile center category title row. inflate loads
 * R.layout.profile_center_category_title_layout, and bind finds the rightIv image and the titleTv
 * text under the root, throwing a NullPointerException that names the first one missing. The
 * LinearLayout root and both children are kept in final fields for the life of the binding.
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

import io.daltador.R;

public final class ProfileCenterCategoryTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  private ProfileCenterCategoryTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCenterCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCenterCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; addView attaches the root only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_center_category_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCenterCategoryTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rightIv is sought before titleTv. If both are absent, the error names rightIv, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of any other type throws ClassCastException at this
      // cast.
      return new ProfileCenterCategoryTitleLayoutBinding((LinearLayout) rootView, rightIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_daily_report layout: a LinearLayout root holding a CircleImageView, a close
 * image and a NonScrollListView. Both inflate overloads build the tree and end in bind, which
 * checks the three ids in the order avatar, close, list and stops at the first one absent, so the
 * error names only that id even if later ones are missing too.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.widget.NonScrollListView;

public final class FragmentDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NonScrollListView listReport;

  private FragmentDailyReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull ImageView close,
      @NonNull NonScrollListView listReport) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.close = close;
    this.listReport = listReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params and is not yet
   * part of any view tree.
   */
  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // The lookup casts to CircleImageView, so a plain ImageView placed under this id would fail
      // with ClassCastException rather than the missing-view error.
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_report;
      NonScrollListView listReport = ViewBindings.findChildViewById(rootView, id);
      if (listReport == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException otherwise.
      return new FragmentDailyReportBinding((LinearLayout) rootView, avatarImg, close, listReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the layout_mature_tag_tips tree: a ConstraintLayout root with a TextView, a Button and an
 * ImageView. Both inflate overloads build the tree from its resource and pass the root to bind,
 * which callers may also use directly. bind looks up matureTipsTV, startWatchingBtn and tipsIcIV
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class LayoutMatureTagTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matureTipsTV;

  @NonNull
  public final Button startWatchingBtn;

  @NonNull
  public final ImageView tipsIcIV;

  private LayoutMatureTagTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matureTipsTV, @NonNull Button startWatchingBtn,
      @NonNull ImageView tipsIcIV) {
    this.rootView = rootView;
    this.matureTipsTV = matureTipsTV;
    this.startWatchingBtn = startWatchingBtn;
    this.tipsIcIV = tipsIcIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatureTagTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatureTagTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which bind needs;
    // parent, if given, only shapes layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_mature_tag_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatureTagTipsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break carries the missing view's id out of
    // the block; with matureTipsTV present and startWatchingBtn absent, the error reports
    // startWatchingBtn and tipsIcIV is never checked.
    missingId: {
      id = R.id.matureTipsTV;
      TextView matureTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (matureTipsTV == null) {
        break missingId;
      }

      id = R.id.startWatchingBtn;
      Button startWatchingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startWatchingBtn == null) {
        break missingId;
      }

      id = R.id.tipsIcIV;
      ImageView tipsIcIV = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcIV == null) {
        break missingId;
      }

      return new LayoutMatureTagTipsBinding((ConstraintLayout) rootView, matureTipsTV,
          startWatchingBtn, tipsIcIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

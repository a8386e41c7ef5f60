/*
 * Binds the home_tablayout_item layout, whose top view is a RelativeLayout. inflate builds the
 * layout and passes its top view to bind. bind requires a LottieAnimationView with id home_lottie
 * and a TextView with id tab_text. If either is absent, bind throws a NullPointerException naming
 * it. Otherwise bind returns a holder in which both fields and the root are set.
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

import com.airbnb.lottie.LottieAnimationView;

import io.daltador.R;

public final class HomeTablayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final TextView tabText;

  /**
   * Reached only from bind, after both lookups have returned views.
   */
  private HomeTablayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView homeLottie, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.homeLottie = homeLottie;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the RelativeLayout itself. If
    // attachToParent is true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.home_tablayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTablayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // home_lottie is looked up before tab_text, so when both are absent the message names
    // home_lottie.
    missingId: {
      id = R.id.home_lottie;
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout, otherwise a ClassCastException is
      // thrown.
      return new HomeTablayoutItemBinding((RelativeLayout) rootView, homeLottie, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

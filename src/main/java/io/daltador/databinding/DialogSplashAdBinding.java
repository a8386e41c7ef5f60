/*
 * Binds a splash-ad dialog whose FrameLayout root contains the ad image, a swipe-hint container
 * and a RoundTextView for the skip timer. Either inflate overload loads the layout and hands the
 * root to bind. bind resolves the three views in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

/**
 * All three child fields are non-null once an instance exists, because the private constructor is
 * called only from bind after its null checks.
 */
public final class DialogSplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final LinearLayout llSwipeHint;

  @NonNull
  public final RoundTextView tvSkipTimer;

  private DialogSplashAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdImage,
      @NonNull LinearLayout llSwipeHint, @NonNull RoundTextView tvSkipTimer) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.llSwipeHint = llSwipeHint;
    this.tvSkipTimer = tvSkipTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is ivAdImage, llSwipeHint, tvSkipTimer, so if the last two are both absent
      // only llSwipeHint is reported.
      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.llSwipeHint;
      LinearLayout llSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeHint == null) {
        break missingId;
      }

      id = R.id.tvSkipTimer;
      RoundTextView tvSkipTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTimer == null) {
        break missingId;
      }

      // Succeeds only for a FrameLayout root; getRoot later returns this same object.
      return new DialogSplashAdBinding((FrameLayout) rootView, ivAdImage, llSwipeHint, tvSkipTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

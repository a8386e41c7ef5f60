/*
 * Binds the activity_video_edit layout, whose FrameLayout root holds eight required children: four
 * TextViews, two FrameLayouts, an ImageView and a SurfaceView. inflate builds the tree detached
 * and passes it to bind. bind looks up each id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws an exception with the resource name of the first id that
 * was not found. The fields are final and keep the same views for the binding's lifetime.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView effectSpeed;

  @NonNull
  public final TextView effectSticker;

  @NonNull
  public final TextView effectText;

  @NonNull
  public final FrameLayout glsurfaceView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final FrameLayout pasterView;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityVideoEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView effectSpeed, @NonNull TextView effectSticker, @NonNull TextView effectText,
      @NonNull FrameLayout glsurfaceView, @NonNull TextView nextBtn,
      @NonNull FrameLayout pasterView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.effectSpeed = effectSpeed;
    this.effectSticker = effectSticker;
    this.effectText = effectText;
    this.glsurfaceView = glsurfaceView;
    this.nextBtn = nextBtn;
    this.pasterView = pasterView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is also passed to the inflater so the
   * root gets layout params from it.
   */
  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw, with id left at the first
    // missing view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.effect_speed;
      TextView effectSpeed = ViewBindings.findChildViewById(rootView, id);
      if (effectSpeed == null) {
        break missingId;
      }

      id = R.id.effect_sticker;
      TextView effectSticker = ViewBindings.findChildViewById(rootView, id);
      if (effectSticker == null) {
        break missingId;
      }

      id = R.id.effect_text;
      TextView effectText = ViewBindings.findChildViewById(rootView, id);
      if (effectText == null) {
        break missingId;
      }

      // glsurface_view and paster_view are both bound as FrameLayout, so any FrameLayout subclass
      // placed at those ids is accepted.
      id = R.id.glsurface_view;
      FrameLayout glsurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.paster_view;
      FrameLayout pasterView = ViewBindings.findChildViewById(rootView, id);
      if (pasterView == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eight ids were found.
      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type throws
      // ClassCastException after the lookups.
      return new ActivityVideoEditBinding((FrameLayout) rootView, backBtn, effectSpeed,
          effectSticker, effectText, glsurfaceView, nextBtn, pasterView, surfaceView);
    }
    // Turns the saved id into its full resource name for the exception message; an id with no name
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

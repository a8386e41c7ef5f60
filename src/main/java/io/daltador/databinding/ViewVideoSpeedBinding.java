/*
 * Binds the view_video_speed layout, whose FrameLayout root holds a plain View, a
 * HorizontalListView, a VideoSeekBar and seven TextViews. bind finds those ten children by id and
 * reuses the root as speedLay, so rootView and speedLay are the same FrameLayout. Either inflate
 * overload inflates the layout and passes the tree to bind, and a binding is returned only when
 * all ten lookups succeed.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.video.HorizontalListView;
import io.daltador.widget.video.VideoSeekBar;

public final class ViewVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so a view of any class under control_area satisfies bind; callers
   * needing a subtype must cast it themselves.
   */
  @NonNull
  public final View controlArea;

  /**
   * listView and seekBar must be these widget classes, or subclasses, under their ids, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final HorizontalListView listView;

  @NonNull
  public final VideoSeekBar seekBar;

  @NonNull
  public final TextView speed1Btn;

  @NonNull
  public final TextView speed2Btn;

  @NonNull
  public final TextView speed3Btn;

  @NonNull
  public final TextView speed4Btn;

  @NonNull
  public final TextView speedCancel;

  /**
   * Same object as rootView, made public because getRoot is otherwise the only way to reach it.
   */
  @NonNull
  public final FrameLayout speedLay;

  @NonNull
  public final TextView speedSave;

  @NonNull
  public final TextView undoBtn;

  private ViewVideoSpeedBinding(@NonNull FrameLayout rootView, @NonNull View controlArea,
      @NonNull HorizontalListView listView, @NonNull VideoSeekBar seekBar,
      @NonNull TextView speed1Btn, @NonNull TextView speed2Btn, @NonNull TextView speed3Btn,
      @NonNull TextView speed4Btn, @NonNull TextView speedCancel, @NonNull FrameLayout speedLay,
      @NonNull TextView speedSave, @NonNull TextView undoBtn) {
    this.rootView = rootView;
    this.controlArea = controlArea;
    this.listView = listView;
    this.seekBar = seekBar;
    this.speed1Btn = speed1Btn;
    this.speed2Btn = speed2Btn;
    this.speed3Btn = speed3Btn;
    this.speed4Btn = speed4Btn;
    this.speedCancel = speedCancel;
    this.speedLay = speedLay;
    this.speedSave = speedSave;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; with attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first id not found is reported: if speed3_btn is absent,
    // id equals R.id.speed3_btn at the break, even when later ids are also missing.
    missingId: {
      id = R.id.control_area;
      View controlArea = ViewBindings.findChildViewById(rootView, id);
      if (controlArea == null) {
        break missingId;
      }

      id = R.id.list_view;
      HorizontalListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      VideoSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed1_btn;
      TextView speed1Btn = ViewBindings.findChildViewById(rootView, id);
      if (speed1Btn == null) {
        break missingId;
      }

      id = R.id.speed2_btn;
      TextView speed2Btn = ViewBindings.findChildViewById(rootView, id);
      if (speed2Btn == null) {
        break missingId;
      }

      id = R.id.speed3_btn;
      TextView speed3Btn = ViewBindings.findChildViewById(rootView, id);
      if (speed3Btn == null) {
        break missingId;
      }

      id = R.id.speed4_btn;
      TextView speed4Btn = ViewBindings.findChildViewById(rootView, id);
      if (speed4Btn == null) {
        break missingId;
      }

      id = R.id.speed_cancel;
      TextView speedCancel = ViewBindings.findChildViewById(rootView, id);
      if (speedCancel == null) {
        break missingId;
      }

      // speedLay is the root itself, which findChildViewById never searches, so it needs no
      // missing-id check; a root that is not a FrameLayout throws ClassCastException here, before
      // speed_save and undo_btn are checked.
      FrameLayout speedLay = (FrameLayout) rootView;

      id = R.id.speed_save;
      TextView speedSave = ViewBindings.findChildViewById(rootView, id);
      if (speedSave == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      TextView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // The cast for speedLay has already succeeded, so this cast cannot fail, and rootView and
      // speedLay are the same FrameLayout.
      return new ViewVideoSpeedBinding((FrameLayout) rootView, controlArea, listView, seekBar,
          speed1Btn, speed2Btn, speed3Btn, speed4Btn, speedCancel, speedLay, speedSave, undoBtn);
    }
    // Reached only by a break; the speedLay step never assigns id, so id always names a looked-up
    // view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

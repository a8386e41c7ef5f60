/*
 * Holds typed references to the fragment_control_streaming layout: a FrameLayout root plus sixteen
 * required child views, including a seek bar, an image, a scroll view, an image button and twelve
 * buttons. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves every child id
 * before building the object, so a returned instance never holds a null field, and a missing view
 * ends the call with an exception instead.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentControlStreamingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addOverlayBtn;

  @NonNull
  public final SeekBar beautyLevelSeekBar;

  @NonNull
  public final ImageButton cameraSwitchBtn;

  @NonNull
  public final Button captureBtn;

  @NonNull
  public final ScrollView controlView;

  @NonNull
  public final Button controlViewBtn;

  @NonNull
  public final Button encodingMirrorBtn;

  @NonNull
  public final Button fbBtn;

  @NonNull
  public final Button mixPanelBtn;

  @NonNull
  public final Button muteBtn;

  @NonNull
  public final Button orientationBtn;

  @NonNull
  public final Button picStreamingBtn;

  @NonNull
  public final ImageView pictureStreamingImage;

  @NonNull
  public final Button previewMirrorBtn;

  @NonNull
  public final Button sendSeiBtn;

  @NonNull
  public final Button torchBtn;

  private FragmentControlStreamingBinding(@NonNull FrameLayout rootView,
      @NonNull Button addOverlayBtn, @NonNull SeekBar beautyLevelSeekBar,
      @NonNull ImageButton cameraSwitchBtn, @NonNull Button captureBtn,
      @NonNull ScrollView controlView, @NonNull Button controlViewBtn,
      @NonNull Button encodingMirrorBtn, @NonNull Button fbBtn, @NonNull Button mixPanelBtn,
      @NonNull Button muteBtn, @NonNull Button orientationBtn, @NonNull Button picStreamingBtn,
      @NonNull ImageView pictureStreamingImage, @NonNull Button previewMirrorBtn,
      @NonNull Button sendSeiBtn, @NonNull Button torchBtn) {
    this.rootView = rootView;
    this.addOverlayBtn = addOverlayBtn;
    this.beautyLevelSeekBar = beautyLevelSeekBar;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.captureBtn = captureBtn;
    this.controlView = controlView;
    this.controlViewBtn = controlViewBtn;
    this.encodingMirrorBtn = encodingMirrorBtn;
    this.fbBtn = fbBtn;
    this.mixPanelBtn = mixPanelBtn;
    this.muteBtn = muteBtn;
    this.orientationBtn = orientationBtn;
    this.picStreamingBtn = picStreamingBtn;
    this.pictureStreamingImage = pictureStreamingImage;
    this.previewMirrorBtn = previewMirrorBtn;
    this.sendSeiBtn = sendSeiBtn;
    this.torchBtn = torchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentControlStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case and attaches by hand afterwards, so a parent only
   * lends its layout params during inflation; with attachToParent true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentControlStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_streaming, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a bind that throws still leaves the inflated view inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds the sixteen ids, whether it came from inflate or was
   * inflated elsewhere; the root itself must be a FrameLayout or the cast below throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentControlStreamingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_overlay_btn;
      // The lookup's result type is taken from the variable it is assigned to, so a view with this
      // id but of an unrelated class fails with ClassCastException here, not with the missing-view
      // error.
      Button addOverlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOverlayBtn == null) {
        break missingId;
      }

      id = R.id.beauty_level_seekBar;
      SeekBar beautyLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beautyLevelSeekBar == null) {
        break missingId;
      }

      id = R.id.camera_switch_btn;
      ImageButton cameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      Button captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.control_view;
      ScrollView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.control_view_btn;
      Button controlViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlViewBtn == null) {
        break missingId;
      }

      id = R.id.encoding_mirror_btn;
      Button encodingMirrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (encodingMirrorBtn == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      Button fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.mix_panel_btn;
      Button mixPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mixPanelBtn == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      Button muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.orientation_btn;
      Button orientationBtn = ViewBindings.findChildViewById(rootView, id);
      if (orientationBtn == null) {
        break missingId;
      }

      id = R.id.pic_streaming_btn;
      Button picStreamingBtn = ViewBindings.findChildViewById(rootView, id);
      if (picStreamingBtn == null) {
        break missingId;
      }

      id = R.id.picture_streaming_image;
      ImageView pictureStreamingImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureStreamingImage == null) {
        break missingId;
      }

      id = R.id.preview_mirror_btn;
      Button previewMirrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewMirrorBtn == null) {
        break missingId;
      }

      id = R.id.send_sei_btn;
      Button sendSeiBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSeiBtn == null) {
        break missingId;
      }

      id = R.id.torch_btn;
      Button torchBtn = ViewBindings.findChildViewById(rootView, id);
      if (torchBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; arguments must follow the
      // constructor's parameter order, and since most share the Button type a swap would still
      // compile.
      return new FragmentControlStreamingBinding((FrameLayout) rootView, addOverlayBtn,
          beautyLevelSeekBar, cameraSwitchBtn, captureBtn, controlView, controlViewBtn,
          encodingMirrorBtn, fbBtn, mixPanelBtn, muteBtn, orientationBtn, picStreamingBtn,
          pictureStreamingImage, previewMirrorBtn, sendSeiBtn, torchBtn);
    }
    // Reached only through a break, so id holds the id that was not found; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind's @NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

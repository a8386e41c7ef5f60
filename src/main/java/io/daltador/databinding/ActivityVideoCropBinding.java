/*
 * Binds the activity_video_crop layout, a LinearLayout root holding eight required child views,
 * some of them custom types from io.daltador.widget.video. inflate builds the tree detached and
 * passes it to bind. bind looks up the ids from back_btn to video_view in a fixed order and builds
 * the binding only when all eight are found. Otherwise it throws an exception naming the first
 * missing id. All references are final and set once.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.video.HorizontalListView;
import io.daltador.widget.video.VideoRangeBar;
import io.daltador.widget.video.VideoTrimFrameLayout;

public final class ActivityVideoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final VideoTrimFrameLayout frame;

  @NonNull
  public final HorizontalListView listView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final VideoRangeBar seekBar;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView downloadTip, @NonNull TextView durationTxt,
      @NonNull VideoTrimFrameLayout frame, @NonNull HorizontalListView listView,
      @NonNull TextView nextBtn, @NonNull VideoRangeBar seekBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.downloadTip = downloadTip;
    this.durationTxt = durationTxt;
    this.frame = frame;
    this.listView = listView;
    this.nextBtn = nextBtn;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the view that
    // was absent.
    missingId: {
      // Ids are snake_case resource names mapped to camelCase fields, for example back_btn to
      // backBtn; this order decides which id is reported when several are absent.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.frame;
      VideoTrimFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list_view;
      HorizontalListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      VideoRangeBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eight lookups succeed, so a wrong root type
      // produces ClassCastException, not the missing-view message.
      return new ActivityVideoCropBinding((LinearLayout) rootView, backBtn, downloadTip, durationTxt,
          frame, listView, nextBtn, seekBar, videoView);
    }
    // For example, if back_btn is found but download_tip is not, id still holds R.id.download_tip,
    // and the message ends with its id/download_tip entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated fragment_chest_viewer layout and exposes its sixteen identified child views
 * as final fields, so callers need no repeated findViewById calls. Both inflate overloads lead
 * into bind. bind looks up every required id under the root in a fixed order and either builds the
 * binding or throws on the first id that is absent. Instances do not change after construction and
 * hold only references to views inside the inflated hierarchy.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentChestViewerBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as LinearLayout because bind casts the inflated root to
   * that class; it stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannedTips;

  @NonNull
  public final ImageView buffImg;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, so this field is typed to that
   * subclass rather than a plain ImageView.
   */
  @NonNull
  public final GifImageView chest;

  @NonNull
  public final RelativeLayout chestLay;

  @NonNull
  public final Button collectBtn;

  @NonNull
  public final LinearLayout collectLay;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout eventBuffLay;

  @NonNull
  public final TextView eventBuffTxt;

  @NonNull
  public final TextView followTips;

  @NonNull
  public final FrameLayout partnerBuffLay;

  @NonNull
  public final TextView partnerBuffTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueLay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentChestViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView bannedTips,
      @NonNull ImageView buffImg, @NonNull GifImageView chest, @NonNull RelativeLayout chestLay,
      @NonNull Button collectBtn, @NonNull LinearLayout collectLay, @NonNull TextView content,
      @NonNull FrameLayout eventBuffLay, @NonNull TextView eventBuffTxt,
      @NonNull TextView followTips, @NonNull FrameLayout partnerBuffLay,
      @NonNull TextView partnerBuffTxt, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView value, @NonNull LinearLayout valueLay) {
    this.rootView = rootView;
    this.bannedTips = bannedTips;
    this.buffImg = buffImg;
    this.chest = chest;
    this.chestLay = chestLay;
    this.collectBtn = collectBtn;
    this.collectLay = collectLay;
    this.content = content;
    this.eventBuffLay = eventBuffLay;
    this.eventBuffTxt = eventBuffTxt;
    this.followTips = followTips;
    this.partnerBuffLay = partnerBuffLay;
    this.partnerBuffTxt = partnerBuffTxt;
    this.progressBar = progressBar;
    this.title = title;
    this.value = value;
    this.valueLay = valueLay;
  }

  /**
   * Returns the same root instance that bind received, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the root gets no LayoutParams from
   * a container, so a caller that adds it somewhere later must supply them.
   */
  @NonNull
  public static FragmentChestViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches separately by addView, so bind receives
   * the layout's own root rather than the parent that an attaching inflate would return. parent is
   * still passed so the root's LayoutParams are generated from it, and it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentChestViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chest_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated instance of this layout, not only one from inflate; the root must
   * be a LinearLayout or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentChestViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving the labelled block by break skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups stop at the first absent view, so if both
    // chest and chest_lay were missing only chest would be reported.
    missingId: {
      id = R.id.banned_tips;
      TextView bannedTips = ViewBindings.findChildViewById(rootView, id);
      if (bannedTips == null) {
        break missingId;
      }

      id = R.id.buff_img;
      ImageView buffImg = ViewBindings.findChildViewById(rootView, id);
      if (buffImg == null) {
        break missingId;
      }

      id = R.id.chest;
      GifImageView chest = ViewBindings.findChildViewById(rootView, id);
      if (chest == null) {
        break missingId;
      }

      id = R.id.chest_lay;
      RelativeLayout chestLay = ViewBindings.findChildViewById(rootView, id);
      if (chestLay == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      Button collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collect_lay;
      LinearLayout collectLay = ViewBindings.findChildViewById(rootView, id);
      if (collectLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.event_buff_lay;
      FrameLayout eventBuffLay = ViewBindings.findChildViewById(rootView, id);
      if (eventBuffLay == null) {
        break missingId;
      }

      id = R.id.event_buff_txt;
      TextView eventBuffTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventBuffTxt == null) {
        break missingId;
      }

      id = R.id.follow_tips;
      TextView followTips = ViewBindings.findChildViewById(rootView, id);
      if (followTips == null) {
        break missingId;
      }

      id = R.id.partner_buff_lay;
      FrameLayout partnerBuffLay = ViewBindings.findChildViewById(rootView, id);
      if (partnerBuffLay == null) {
        break missingId;
      }

      id = R.id.partner_buff_txt;
      TextView partnerBuffTxt = ViewBindings.findChildViewById(rootView, id);
      if (partnerBuffTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_lay;
      LinearLayout valueLay = ViewBindings.findChildViewById(rootView, id);
      if (valueLay == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every @NonNull field is backed by a
      // real view.
      return new FragmentChestViewerBinding((LinearLayout) rootView, bannedTips, buffImg, chest,
          chestLay, collectBtn, collectLay, content, eventBuffLay, eventBuffTxt, followTips,
          partnerBuffLay, partnerBuffTxt, progressBar, title, value, valueLay);
    }
    // id always comes from R here, so its name resolves, giving a message such as "Missing
    // required view with ID: io.daltador:id/chest".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

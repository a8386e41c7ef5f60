/*
 * Binds the streamer chest layout: a LinearLayout root and seventeen required children. Among them
 * are a GifImageView, a Button, a ProgressBar, several layouts and several text views. inflate
 * builds the tree and passes the root to bind, which looks up each child by id in a fixed order.
 * The first missing id ends the labeled block and becomes an exception naming it. The constructor
 * is called only if all seventeen children are found, and every field reference is final and set
 * once.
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

public final class FragmentChestStreamerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buffImg;

  @NonNull
  public final GifImageView chest;

  @NonNull
  public final RelativeLayout chestLay;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout distributeLay;

  @NonNull
  public final FrameLayout eventBuffLay;

  @NonNull
  public final TextView eventBuffTxt;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final TextView openTips1;

  @NonNull
  public final TextView openTips2;

  @NonNull
  public final FrameLayout partnerBuffLay;

  @NonNull
  public final TextView partnerBuffTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout tipsLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Takes the root and every child in lookup order. Being private, it is called only from bind, so
   * each argument has already been checked for null.
   */
  private FragmentChestStreamerBinding(@NonNull LinearLayout rootView, @NonNull ImageView buffImg,
      @NonNull GifImageView chest, @NonNull RelativeLayout chestLay, @NonNull TextView content,
      @NonNull LinearLayout distributeLay, @NonNull FrameLayout eventBuffLay,
      @NonNull TextView eventBuffTxt, @NonNull Button openBtn, @NonNull TextView openTips1,
      @NonNull TextView openTips2, @NonNull FrameLayout partnerBuffLay,
      @NonNull TextView partnerBuffTxt, @NonNull ProgressBar progressBar, @NonNull TextView timer,
      @NonNull LinearLayout tipsLay, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.buffImg = buffImg;
    this.chest = chest;
    this.chestLay = chestLay;
    this.content = content;
    this.distributeLay = distributeLay;
    this.eventBuffLay = eventBuffLay;
    this.eventBuffTxt = eventBuffTxt;
    this.openBtn = openBtn;
    this.openTips1 = openTips1;
    this.openTips2 = openTips2;
    this.partnerBuffLay = partnerBuffLay;
    this.partnerBuffTxt = partnerBuffTxt;
    this.progressBar = progressBar;
    this.timer = timer;
    this.tipsLay = tipsLay;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChestStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChestStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches the root. The addView below attaches
    // it when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.fragment_chest_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChestStreamerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each check assigns id before its lookup, so after a break id names the child that failed.
    // For example, if buff_img and chest exist but chest_lay does not, id is R.id.chest_lay.
    missingId: {
      id = R.id.buff_img;
      ImageView buffImg = ViewBindings.findChildViewById(rootView, id);
      if (buffImg == null) {
        break missingId;
      }

      id = R.id.chest;
      // The generic lookup result is cast to the variable's type at assignment. A view with this
      // id but of another class would therefore fail with ClassCastException, not with the
      // missing-view exception.
      GifImageView chest = ViewBindings.findChildViewById(rootView, id);
      if (chest == null) {
        break missingId;
      }

      id = R.id.chest_lay;
      RelativeLayout chestLay = ViewBindings.findChildViewById(rootView, id);
      if (chestLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distribute_lay;
      LinearLayout distributeLay = ViewBindings.findChildViewById(rootView, id);
      if (distributeLay == null) {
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

      id = R.id.open_btn;
      // openBtn is required like every other child, so a layout without this button cannot be
      // bound by this class.
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.open_tips1;
      TextView openTips1 = ViewBindings.findChildViewById(rootView, id);
      if (openTips1 == null) {
        break missingId;
      }

      id = R.id.open_tips2;
      TextView openTips2 = ViewBindings.findChildViewById(rootView, id);
      if (openTips2 == null) {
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

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tips_lay;
      LinearLayout tipsLay = ViewBindings.findChildViewById(rootView, id);
      if (tipsLay == null) {
        break missingId;
      }

      // title and value are looked up last, so they are reported only after all earlier children
      // have been found.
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

      // The root cast happens last, so a root that is not a LinearLayout is noticed only after
      // every child lookup has succeeded.
      return new FragmentChestStreamerBinding((LinearLayout) rootView, buffImg, chest, chestLay,
          content, distributeLay, eventBuffLay, eventBuffTxt, openBtn, openTips1, openTips2,
          partnerBuffLay, partnerBuffTxt, progressBar, timer, tipsLay, title, value);
    }
    // Reached only by a break out of missingId. No binding exists at this point, and the exception
    // carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the replay-edit layout, so callers reach them without
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout resource and hands its root to bind, or by calling bind on a view already inflated from
 * that layout. bind looks up all eleven child views by ID and requires each one to be present. It
 * throws a NullPointerException naming the first absent view, and the root itself must be a
 * LinearLayout.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;
import io.daltador.player.VODPlayer2;

public final class ActivityReplayEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RoundTextView captureCoverBtn;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * The lookup's generic result is assigned straight to this type, so a view of another class
   * under this ID fails with a ClassCastException inside bind.
   */
  @NonNull
  public final VODPlayer2 player;

  @NonNull
  public final FrameLayout playerLay;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView titkeErrHintTV;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private ActivityReplayEditBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTv,
      @NonNull RoundTextView captureCoverBtn, @NonNull RelativeLayout categoryLayout,
      @NonNull TextView categoryTv, @NonNull ImageView coverImg, @NonNull VODPlayer2 player,
      @NonNull FrameLayout playerLay, @NonNull TextView resetTv, @NonNull TextView titkeErrHintTV,
      @NonNull EditText titleEdit, @NonNull RelativeLayout uploadImgLayout) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.captureCoverBtn = captureCoverBtn;
    this.categoryLayout = categoryLayout;
    this.categoryTv = categoryTv;
    this.coverImg = coverImg;
    this.player = player;
    this.playerLay = playerLay;
    this.resetTv = resetTv;
    this.titkeErrHintTV = titkeErrHintTV;
    this.titleEdit = titleEdit;
    this.uploadImgLayout = uploadImgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // without attaching. Attaching is done separately below, so bind always receives the layout
    // root and never the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.activity_replay_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The lookups run in a fixed order, so when several
   * views are missing only the first is reported; for example, with categoryTv and titleEdit both
   * absent, the message names categoryTv.
   */
  @NonNull
  public static ActivityReplayEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.captureCoverBtn;
      RoundTextView captureCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureCoverBtn == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.player;
      VODPlayer2 player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_lay;
      FrameLayout playerLay = ViewBindings.findChildViewById(rootView, id);
      if (playerLay == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.titkeErrHintTV;
      TextView titkeErrHintTV = ViewBindings.findChildViewById(rootView, id);
      if (titkeErrHintTV == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.uploadImgLayout;
      RelativeLayout uploadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all the lookups have passed.
      return new ActivityReplayEditBinding((LinearLayout) rootView, bottomTv, captureCoverBtn,
          categoryLayout, categoryTv, coverImg, player, playerLay, resetTv, titkeErrHintTV,
          titleEdit, uploadImgLayout);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. getResourceName
    // turns that ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

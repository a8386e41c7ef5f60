/*
 * Binds the views of the fragment_contributor layout: a SmartRefreshLayout root holding a crown
 * image and ten numbered entries, top1 to top10. Each entry has an avatar, a balance text, a name
 * text and a verified image, and top2 to top10 also have a LinearLayout container. inflate builds
 * the view tree and passes it to bind. bind finds every required child by id in a fixed order and
 * stops at the first absent one with a NullPointerException that names it. On success each view is
 * exposed as a public final field, and the refresh layout field is the root itself rather than a
 * child.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentContributorBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns, and it is the same object that bind stores in
   * refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * bind looks this view up first, so a layout without crown fails before any numbered entry is
   * checked.
   */
  @NonNull
  public final ImageView crown;

  /**
   * This view is not looked up as a child. bind casts rootView to SmartRefreshLayout and stores it
   * here, so this field and getRoot always refer to the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The top10 views come before top1 here, in the constructor and in bind, matching the string
   * order of their ids, because the character 0 sorts before the underscore.
   */
  @NonNull
  public final CircleImageView top10Avatar;

  @NonNull
  public final TextView top10Balance;

  @NonNull
  public final LinearLayout top10Lay;

  @NonNull
  public final TextView top10Name;

  @NonNull
  public final ImageView top10Verified;

  /**
   * The top1 entry has no LinearLayout container field, unlike top2 to top10, so bind never
   * requires a top1_lay id and the layout may omit one.
   */
  @NonNull
  public final CircleImageView top1Avatar;

  @NonNull
  public final TextView top1Balance;

  @NonNull
  public final TextView top1Name;

  @NonNull
  public final ImageView top1Verified;

  /**
   * From top2 through top9, each entry repeats the same five views in the same order: avatar,
   * balance, container, name and verified mark.
   */
  @NonNull
  public final CircleImageView top2Avatar;

  @NonNull
  public final TextView top2Balance;

  @NonNull
  public final LinearLayout top2Lay;

  @NonNull
  public final TextView top2Name;

  @NonNull
  public final ImageView top2Verified;

  @NonNull
  public final CircleImageView top3Avatar;

  @NonNull
  public final TextView top3Balance;

  @NonNull
  public final LinearLayout top3Lay;

  @NonNull
  public final TextView top3Name;

  @NonNull
  public final ImageView top3Verified;

  @NonNull
  public final CircleImageView top4Avatar;

  @NonNull
  public final TextView top4Balance;

  @NonNull
  public final LinearLayout top4Lay;

  @NonNull
  public final TextView top4Name;

  @NonNull
  public final ImageView top4Verified;

  @NonNull
  public final CircleImageView top5Avatar;

  @NonNull
  public final TextView top5Balance;

  @NonNull
  public final LinearLayout top5Lay;

  @NonNull
  public final TextView top5Name;

  @NonNull
  public final ImageView top5Verified;

  @NonNull
  public final CircleImageView top6Avatar;

  @NonNull
  public final TextView top6Balance;

  @NonNull
  public final LinearLayout top6Lay;

  @NonNull
  public final TextView top6Name;

  @NonNull
  public final ImageView top6Verified;

  @NonNull
  public final CircleImageView top7Avatar;

  @NonNull
  public final TextView top7Balance;

  @NonNull
  public final LinearLayout top7Lay;

  @NonNull
  public final TextView top7Name;

  @NonNull
  public final ImageView top7Verified;

  @NonNull
  public final CircleImageView top8Avatar;

  @NonNull
  public final TextView top8Balance;

  @NonNull
  public final LinearLayout top8Lay;

  @NonNull
  public final TextView top8Name;

  @NonNull
  public final ImageView top8Verified;

  @NonNull
  public final CircleImageView top9Avatar;

  @NonNull
  public final TextView top9Balance;

  @NonNull
  public final LinearLayout top9Lay;

  @NonNull
  public final TextView top9Name;

  @NonNull
  public final ImageView top9Verified;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. The parameter order must match the argument list in bind exactly:
   * many neighbouring parameters share a type, so a swapped pair would still compile and silently
   * bind the wrong view.
   */
  private FragmentContributorBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView crown,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CircleImageView top10Avatar,
      @NonNull TextView top10Balance, @NonNull LinearLayout top10Lay, @NonNull TextView top10Name,
      @NonNull ImageView top10Verified, @NonNull CircleImageView top1Avatar,
      @NonNull TextView top1Balance, @NonNull TextView top1Name, @NonNull ImageView top1Verified,
      @NonNull CircleImageView top2Avatar, @NonNull TextView top2Balance,
      @NonNull LinearLayout top2Lay, @NonNull TextView top2Name, @NonNull ImageView top2Verified,
      @NonNull CircleImageView top3Avatar, @NonNull TextView top3Balance,
      @NonNull LinearLayout top3Lay, @NonNull TextView top3Name, @NonNull ImageView top3Verified,
      @NonNull CircleImageView top4Avatar, @NonNull TextView top4Balance,
      @NonNull LinearLayout top4Lay, @NonNull TextView top4Name, @NonNull ImageView top4Verified,
      @NonNull CircleImageView top5Avatar, @NonNull TextView top5Balance,
      @NonNull LinearLayout top5Lay, @NonNull TextView top5Name, @NonNull ImageView top5Verified,
      @NonNull CircleImageView top6Avatar, @NonNull TextView top6Balance,
      @NonNull LinearLayout top6Lay, @NonNull TextView top6Name, @NonNull ImageView top6Verified,
      @NonNull CircleImageView top7Avatar, @NonNull TextView top7Balance,
      @NonNull LinearLayout top7Lay, @NonNull TextView top7Name, @NonNull ImageView top7Verified,
      @NonNull CircleImageView top8Avatar, @NonNull TextView top8Balance,
      @NonNull LinearLayout top8Lay, @NonNull TextView top8Name, @NonNull ImageView top8Verified,
      @NonNull CircleImageView top9Avatar, @NonNull TextView top9Balance,
      @NonNull LinearLayout top9Lay, @NonNull TextView top9Name, @NonNull ImageView top9Verified) {
    // These are plain assignments with no checks of their own; the non-null guarantee rests
    // entirely on the lookups in bind.
    this.rootView = rootView;
    this.crown = crown;
    this.refreshLayout = refreshLayout;
    this.top10Avatar = top10Avatar;
    this.top10Balance = top10Balance;
    this.top10Lay = top10Lay;
    this.top10Name = top10Name;
    this.top10Verified = top10Verified;
    this.top1Avatar = top1Avatar;
    this.top1Balance = top1Balance;
    this.top1Name = top1Name;
    this.top1Verified = top1Verified;
    this.top2Avatar = top2Avatar;
    this.top2Balance = top2Balance;
    this.top2Lay = top2Lay;
    this.top2Name = top2Name;
    this.top2Verified = top2Verified;
    this.top3Avatar = top3Avatar;
    this.top3Balance = top3Balance;
    this.top3Lay = top3Lay;
    this.top3Name = top3Name;
    this.top3Verified = top3Verified;
    this.top4Avatar = top4Avatar;
    this.top4Balance = top4Balance;
    this.top4Lay = top4Lay;
    this.top4Name = top4Name;
    this.top4Verified = top4Verified;
    this.top5Avatar = top5Avatar;
    this.top5Balance = top5Balance;
    this.top5Lay = top5Lay;
    this.top5Name = top5Name;
    this.top5Verified = top5Verified;
    this.top6Avatar = top6Avatar;
    this.top6Balance = top6Balance;
    this.top6Lay = top6Lay;
    this.top6Name = top6Name;
    this.top6Verified = top6Verified;
    this.top7Avatar = top7Avatar;
    this.top7Balance = top7Balance;
    this.top7Lay = top7Lay;
    this.top7Name = top7Name;
    this.top7Verified = top7Verified;
    this.top8Avatar = top8Avatar;
    this.top8Balance = top8Balance;
    this.top8Lay = top8Lay;
    this.top8Name = top8Name;
    this.top8Verified = top8Verified;
    this.top9Avatar = top9Avatar;
    this.top9Balance = top9Balance;
    this.top9Lay = top9Lay;
    this.top9Name = top9Name;
    this.top9Verified = top9Verified;
  }

  /**
   * Returns the SmartRefreshLayout root itself, so callers get the refresh type directly without a
   * cast, and it is the same object as refreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no container. No layout parameters come from a parent, and the
   * result is attached nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentContributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it with no
   * check. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs. Attaching is done separately below, and parent only contributes layout parameters
    // here.
    View root = inflater.inflate(R.layout.fragment_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is missing, bind throws here, after the root may already have been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. That root must be a SmartRefreshLayout, or the casts below
   * throw ClassCastException instead of returning a binding.
   */
  @NonNull
  public static FragmentContributorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup. That way, when a lookup returns null and the block
      // is left, id names exactly the view that was not found.
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      // This cast runs after the crown check. A root of the wrong type that does contain crown
      // therefore fails here with ClassCastException, while a missing crown still produces the
      // NullPointerException below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Lookups run in the field order: top10 first, then top1 to top9. When several views are
      // missing, only the first in this order is reported; for example, a layout missing both
      // top10_name and top2_avatar reports top10_name.
      id = R.id.top10_avatar;
      CircleImageView top10Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top10Avatar == null) {
        break missingId;
      }

      id = R.id.top10_balance;
      TextView top10Balance = ViewBindings.findChildViewById(rootView, id);
      if (top10Balance == null) {
        break missingId;
      }

      id = R.id.top10_lay;
      LinearLayout top10Lay = ViewBindings.findChildViewById(rootView, id);
      if (top10Lay == null) {
        break missingId;
      }

      id = R.id.top10_name;
      TextView top10Name = ViewBindings.findChildViewById(rootView, id);
      if (top10Name == null) {
        break missingId;
      }

      id = R.id.top10_verified;
      ImageView top10Verified = ViewBindings.findChildViewById(rootView, id);
      if (top10Verified == null) {
        break missingId;
      }

      // The top1 lookups check four ids, avatar, balance, name and verified, and skip the
      // container that later entries have.
      id = R.id.top1_avatar;
      CircleImageView top1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top1Avatar == null) {
        break missingId;
      }

      id = R.id.top1_balance;
      TextView top1Balance = ViewBindings.findChildViewById(rootView, id);
      if (top1Balance == null) {
        break missingId;
      }

      id = R.id.top1_name;
      TextView top1Name = ViewBindings.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }

      id = R.id.top1_verified;
      ImageView top1Verified = ViewBindings.findChildViewById(rootView, id);
      if (top1Verified == null) {
        break missingId;
      }

      // From here on, each entry checks five ids in the order avatar, balance, lay, name and
      // verified. A missing top2_lay therefore stops the search before top2_name is tried.
      id = R.id.top2_avatar;
      CircleImageView top2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top2Avatar == null) {
        break missingId;
      }

      id = R.id.top2_balance;
      TextView top2Balance = ViewBindings.findChildViewById(rootView, id);
      if (top2Balance == null) {
        break missingId;
      }

      id = R.id.top2_lay;
      LinearLayout top2Lay = ViewBindings.findChildViewById(rootView, id);
      if (top2Lay == null) {
        break missingId;
      }

      id = R.id.top2_name;
      TextView top2Name = ViewBindings.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }

      id = R.id.top2_verified;
      ImageView top2Verified = ViewBindings.findChildViewById(rootView, id);
      if (top2Verified == null) {
        break missingId;
      }

      id = R.id.top3_avatar;
      CircleImageView top3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top3Avatar == null) {
        break missingId;
      }

      id = R.id.top3_balance;
      TextView top3Balance = ViewBindings.findChildViewById(rootView, id);
      if (top3Balance == null) {
        break missingId;
      }

      id = R.id.top3_lay;
      LinearLayout top3Lay = ViewBindings.findChildViewById(rootView, id);
      if (top3Lay == null) {
        break missingId;
      }

      id = R.id.top3_name;
      TextView top3Name = ViewBindings.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }

      id = R.id.top3_verified;
      ImageView top3Verified = ViewBindings.findChildViewById(rootView, id);
      if (top3Verified == null) {
        break missingId;
      }

      id = R.id.top4_avatar;
      CircleImageView top4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top4Avatar == null) {
        break missingId;
      }

      id = R.id.top4_balance;
      TextView top4Balance = ViewBindings.findChildViewById(rootView, id);
      if (top4Balance == null) {
        break missingId;
      }

      id = R.id.top4_lay;
      LinearLayout top4Lay = ViewBindings.findChildViewById(rootView, id);
      if (top4Lay == null) {
        break missingId;
      }

      id = R.id.top4_name;
      TextView top4Name = ViewBindings.findChildViewById(rootView, id);
      if (top4Name == null) {
        break missingId;
      }

      id = R.id.top4_verified;
      ImageView top4Verified = ViewBindings.findChildViewById(rootView, id);
      if (top4Verified == null) {
        break missingId;
      }

      id = R.id.top5_avatar;
      CircleImageView top5Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top5Avatar == null) {
        break missingId;
      }

      id = R.id.top5_balance;
      TextView top5Balance = ViewBindings.findChildViewById(rootView, id);
      if (top5Balance == null) {
        break missingId;
      }

      id = R.id.top5_lay;
      LinearLayout top5Lay = ViewBindings.findChildViewById(rootView, id);
      if (top5Lay == null) {
        break missingId;
      }

      id = R.id.top5_name;
      TextView top5Name = ViewBindings.findChildViewById(rootView, id);
      if (top5Name == null) {
        break missingId;
      }

      id = R.id.top5_verified;
      ImageView top5Verified = ViewBindings.findChildViewById(rootView, id);
      if (top5Verified == null) {
        break missingId;
      }

      id = R.id.top6_avatar;
      CircleImageView top6Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top6Avatar == null) {
        break missingId;
      }

      id = R.id.top6_balance;
      TextView top6Balance = ViewBindings.findChildViewById(rootView, id);
      if (top6Balance == null) {
        break missingId;
      }

      id = R.id.top6_lay;
      LinearLayout top6Lay = ViewBindings.findChildViewById(rootView, id);
      if (top6Lay == null) {
        break missingId;
      }

      id = R.id.top6_name;
      TextView top6Name = ViewBindings.findChildViewById(rootView, id);
      if (top6Name == null) {
        break missingId;
      }

      id = R.id.top6_verified;
      ImageView top6Verified = ViewBindings.findChildViewById(rootView, id);
      if (top6Verified == null) {
        break missingId;
      }

      id = R.id.top7_avatar;
      CircleImageView top7Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top7Avatar == null) {
        break missingId;
      }

      id = R.id.top7_balance;
      TextView top7Balance = ViewBindings.findChildViewById(rootView, id);
      if (top7Balance == null) {
        break missingId;
      }

      id = R.id.top7_lay;
      LinearLayout top7Lay = ViewBindings.findChildViewById(rootView, id);
      if (top7Lay == null) {
        break missingId;
      }

      id = R.id.top7_name;
      TextView top7Name = ViewBindings.findChildViewById(rootView, id);
      if (top7Name == null) {
        break missingId;
      }

      id = R.id.top7_verified;
      ImageView top7Verified = ViewBindings.findChildViewById(rootView, id);
      if (top7Verified == null) {
        break missingId;
      }

      id = R.id.top8_avatar;
      CircleImageView top8Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top8Avatar == null) {
        break missingId;
      }

      id = R.id.top8_balance;
      TextView top8Balance = ViewBindings.findChildViewById(rootView, id);
      if (top8Balance == null) {
        break missingId;
      }

      id = R.id.top8_lay;
      LinearLayout top8Lay = ViewBindings.findChildViewById(rootView, id);
      if (top8Lay == null) {
        break missingId;
      }

      id = R.id.top8_name;
      TextView top8Name = ViewBindings.findChildViewById(rootView, id);
      if (top8Name == null) {
        break missingId;
      }

      id = R.id.top8_verified;
      ImageView top8Verified = ViewBindings.findChildViewById(rootView, id);
      if (top8Verified == null) {
        break missingId;
      }

      id = R.id.top9_avatar;
      CircleImageView top9Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top9Avatar == null) {
        break missingId;
      }

      id = R.id.top9_balance;
      TextView top9Balance = ViewBindings.findChildViewById(rootView, id);
      if (top9Balance == null) {
        break missingId;
      }

      id = R.id.top9_lay;
      LinearLayout top9Lay = ViewBindings.findChildViewById(rootView, id);
      if (top9Lay == null) {
        break missingId;
      }

      id = R.id.top9_name;
      TextView top9Name = ViewBindings.findChildViewById(rootView, id);
      if (top9Name == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means every lookup in this block
      // found its view.
      id = R.id.top9_verified;
      ImageView top9Verified = ViewBindings.findChildViewById(rootView, id);
      if (top9Verified == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and refreshLayout already holds the same
      // object, so both constructor slots receive the root.
      return new FragmentContributorBinding((SmartRefreshLayout) rootView, crown, refreshLayout,
          top10Avatar, top10Balance, top10Lay, top10Name, top10Verified, top1Avatar, top1Balance,
          top1Name, top1Verified, top2Avatar, top2Balance, top2Lay, top2Name, top2Verified,
          top3Avatar, top3Balance, top3Lay, top3Name, top3Verified, top4Avatar, top4Balance,
          top4Lay, top4Name, top4Verified, top5Avatar, top5Balance, top5Lay, top5Name, top5Verified,
          top6Avatar, top6Balance, top6Lay, top6Name, top6Verified, top7Avatar, top7Balance,
          top7Lay, top7Name, top7Verified, top8Avatar, top8Balance, top8Lay, top8Name, top8Verified,
          top9Avatar, top9Balance, top9Lay, top9Name, top9Verified);
    }
    // Reached only through a break. For example, if every view exists except top5_lay, id still
    // holds R.id.top5_lay, and getResourceName yields a name of the form package:id/top5_lay for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by the
    // resource name. getResourceName itself throws Resources.NotFoundException if id has no
    // resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of the activity_main layout to typed, non-null fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the tree from R.layout.activity_main
 * and hands its root to bind. bind looks up every required id in a fixed order, wraps the
 * category_lay include in its own LayoutCategoryBinding, and passes the results to the private
 * constructor. If a view is missing, bind throws a NullPointerException that names the first
 * absent id, so any binding that exists has every field set. The root must be a FrameLayout
 * because bind casts it, and getRoot returns that root.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;

import io.daltador.R;
import io.daltador.activity.live.customview.DragView;
import io.daltador.widget.CustomViewPager;
import io.daltador.widget.DraggableFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot(); the trailing underscore separates it
   * from the public rootView field, which bind fills with this same object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout adFragment;

  @NonNull
  public final DraggableFrameLayout allSaintsDayLayout;

  @NonNull
  public final ImageView beginnerTasksIV;

  @NonNull
  public final DraggableFrameLayout beginnerTasksLayout;

  /**
   * Holds a nested binding rather than a View: bind finds the included view under
   * R.id.category_lay and lets LayoutCategoryBinding.bind map its children, so that include's
   * inner views are reached through this field.
   */
  @NonNull
  public final LayoutCategoryBinding categoryLay;

  @NonNull
  public final ImageView closeAllSaintsDayIV;

  @NonNull
  public final TextView closeAllSaintsDayTV;

  @NonNull
  public final TextView closeBeginnerTasksTV;

  @NonNull
  public final TextView closeEasterTV;

  @NonNull
  public final TextView closeFortuneWheelTV;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout easterLayout;

  @NonNull
  public final ImageView electionShowdownEntraIV;

  @NonNull
  public final DraggableFrameLayout electionShowdownEntraLayout;

  @NonNull
  public final TextView electionShowdownEntraTV;

  @NonNull
  public final TextView emailHintTV;

  @NonNull
  public final TextView emailTtileTV;

  @NonNull
  public final RelativeLayout followingLayout;

  @NonNull
  public final LottieAnimationView followingLottie;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final ImageView fortuneWheelIv;

  @NonNull
  public final DraggableFrameLayout fortuneWheelLayout;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final DragView lemonDropIv;

  @NonNull
  public final RelativeLayout notificationsLayout;

  @NonNull
  public final LottieAnimationView notificationsLottie;

  @NonNull
  public final RoundTextView notificationsRedOvalTV;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final FragmentContainerView playerFragment;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final LottieAnimationView profileLottie;

  @NonNull
  public final RoundTextView profileRedOvalTV;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child lookup like the other fields: bind assigns it the cast root itself, so it is the
   * same FrameLayout that getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout sendEmailLayout;

  @NonNull
  public final TextView sendEmailTV;

  @NonNull
  public final RelativeLayout verifyEmailLayout;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout adFragment,
      @NonNull DraggableFrameLayout allSaintsDayLayout, @NonNull ImageView beginnerTasksIV,
      @NonNull DraggableFrameLayout beginnerTasksLayout, @NonNull LayoutCategoryBinding categoryLay,
      @NonNull ImageView closeAllSaintsDayIV, @NonNull TextView closeAllSaintsDayTV,
      @NonNull TextView closeBeginnerTasksTV, @NonNull TextView closeEasterTV,
      @NonNull TextView closeFortuneWheelTV, @NonNull ImageView closeIv,
      @NonNull RelativeLayout easterLayout, @NonNull ImageView electionShowdownEntraIV,
      @NonNull DraggableFrameLayout electionShowdownEntraLayout,
      @NonNull TextView electionShowdownEntraTV, @NonNull TextView emailHintTV,
      @NonNull TextView emailTtileTV, @NonNull RelativeLayout followingLayout,
      @NonNull LottieAnimationView followingLottie, @NonNull TextView followingText,
      @NonNull ImageView fortuneWheelIv, @NonNull DraggableFrameLayout fortuneWheelLayout,
      @NonNull RelativeLayout homeLayout, @NonNull LottieAnimationView homeLottie,
      @NonNull TextView homeText, @NonNull DragView lemonDropIv,
      @NonNull RelativeLayout notificationsLayout,
      @NonNull LottieAnimationView notificationsLottie,
      @NonNull RoundTextView notificationsRedOvalTV, @NonNull TextView notificationsText,
      @NonNull FragmentContainerView playerFragment, @NonNull RelativeLayout profileLayout,
      @NonNull LottieAnimationView profileLottie, @NonNull RoundTextView profileRedOvalTV,
      @NonNull TextView profileText, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootView, @NonNull LinearLayout sendEmailLayout,
      @NonNull TextView sendEmailTV, @NonNull RelativeLayout verifyEmailLayout,
      @NonNull CustomViewPager viewPager, @NonNull RelativeLayout viewPagerLayout) {
    this.rootView_ = rootView_;
    this.adFragment = adFragment;
    this.allSaintsDayLayout = allSaintsDayLayout;
    this.beginnerTasksIV = beginnerTasksIV;
    this.beginnerTasksLayout = beginnerTasksLayout;
    this.categoryLay = categoryLay;
    this.closeAllSaintsDayIV = closeAllSaintsDayIV;
    this.closeAllSaintsDayTV = closeAllSaintsDayTV;
    this.closeBeginnerTasksTV = closeBeginnerTasksTV;
    this.closeEasterTV = closeEasterTV;
    this.closeFortuneWheelTV = closeFortuneWheelTV;
    this.closeIv = closeIv;
    this.easterLayout = easterLayout;
    this.electionShowdownEntraIV = electionShowdownEntraIV;
    this.electionShowdownEntraLayout = electionShowdownEntraLayout;
    this.electionShowdownEntraTV = electionShowdownEntraTV;
    this.emailHintTV = emailHintTV;
    this.emailTtileTV = emailTtileTV;
    this.followingLayout = followingLayout;
    this.followingLottie = followingLottie;
    this.followingText = followingText;
    this.fortuneWheelIv = fortuneWheelIv;
    this.fortuneWheelLayout = fortuneWheelLayout;
    this.homeLayout = homeLayout;
    this.homeLottie = homeLottie;
    this.homeText = homeText;
    this.lemonDropIv = lemonDropIv;
    this.notificationsLayout = notificationsLayout;
    this.notificationsLottie = notificationsLottie;
    this.notificationsRedOvalTV = notificationsRedOvalTV;
    this.notificationsText = notificationsText;
    this.playerFragment = playerFragment;
    this.profileLayout = profileLayout;
    this.profileLottie = profileLottie;
    this.profileRedOvalTV = profileRedOvalTV;
    this.profileText = profileText;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.sendEmailLayout = sendEmailLayout;
    this.sendEmailTV = sendEmailTV;
    this.verifyEmailLayout = verifyEmailLayout;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout return type, so callers get
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies LayoutParams, and
    // inflate then returns the layout's own root instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching needs a non-null parent, since addView is then called on it; passing null with
    // true fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout that lacks a required view throws before any binding is
    // returned; when attaching, the root is already in parent at that point.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a FrameLayout, and each required id
   * must be found below it, because ViewBindings.findChildViewById searches rootView's children
   * rather than rootView itself.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so on a break id names exactly the view that failed;
    // lookups run in the listed order, so if both ad_fragment and progress_bar are absent, only
    // ad_fragment is reported.
    missingId: {
      id = R.id.ad_fragment;
      // The result is cast to the declared type on assignment, so a view that has the right id but
      // a different class throws ClassCastException here instead of breaking out with a
      // missing-view error.
      FrameLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.all_saints_dayLayout;
      DraggableFrameLayout allSaintsDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSaintsDayLayout == null) {
        break missingId;
      }

      id = R.id.beginnerTasksIV;
      ImageView beginnerTasksIV = ViewBindings.findChildViewById(rootView, id);
      if (beginnerTasksIV == null) {
        break missingId;
      }

      id = R.id.beginnerTasksLayout;
      DraggableFrameLayout beginnerTasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginnerTasksLayout == null) {
        break missingId;
      }

      id = R.id.category_lay;
      // Taken as a plain View because only its presence is checked here; its inner views are
      // mapped by the nested bind on the next step.
      View categoryLay = ViewBindings.findChildViewById(rootView, id);
      if (categoryLay == null) {
        break missingId;
      }
      // Failures inside the included layout surface from LayoutCategoryBinding.bind, not from this
      // block, so the message below never names them.
      LayoutCategoryBinding binding_categoryLay = LayoutCategoryBinding.bind(categoryLay);

      id = R.id.close_all_saints_dayIV;
      ImageView closeAllSaintsDayIV = ViewBindings.findChildViewById(rootView, id);
      if (closeAllSaintsDayIV == null) {
        break missingId;
      }

      id = R.id.close_all_saints_dayTV;
      TextView closeAllSaintsDayTV = ViewBindings.findChildViewById(rootView, id);
      if (closeAllSaintsDayTV == null) {
        break missingId;
      }

      id = R.id.close_beginnerTasksTV;
      TextView closeBeginnerTasksTV = ViewBindings.findChildViewById(rootView, id);
      if (closeBeginnerTasksTV == null) {
        break missingId;
      }

      id = R.id.closeEasterTV;
      TextView closeEasterTV = ViewBindings.findChildViewById(rootView, id);
      if (closeEasterTV == null) {
        break missingId;
      }

      id = R.id.closeFortuneWheelTV;
      TextView closeFortuneWheelTV = ViewBindings.findChildViewById(rootView, id);
      if (closeFortuneWheelTV == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.easterLayout;
      RelativeLayout easterLayout = ViewBindings.findChildViewById(rootView, id);
      if (easterLayout == null) {
        break missingId;
      }

      id = R.id.election_showdown_entraIV;
      ImageView electionShowdownEntraIV = ViewBindings.findChildViewById(rootView, id);
      if (electionShowdownEntraIV == null) {
        break missingId;
      }

      id = R.id.election_showdown_entraLayout;
      DraggableFrameLayout electionShowdownEntraLayout = ViewBindings.findChildViewById(rootView, id);
      if (electionShowdownEntraLayout == null) {
        break missingId;
      }

      id = R.id.election_showdown_entraTV;
      TextView electionShowdownEntraTV = ViewBindings.findChildViewById(rootView, id);
      if (electionShowdownEntraTV == null) {
        break missingId;
      }

      id = R.id.emailHintTV;
      TextView emailHintTV = ViewBindings.findChildViewById(rootView, id);
      if (emailHintTV == null) {
        break missingId;
      }

      id = R.id.emailTtileTV;
      TextView emailTtileTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTtileTV == null) {
        break missingId;
      }

      id = R.id.following_layout;
      RelativeLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.following_lottie;
      LottieAnimationView followingLottie = ViewBindings.findChildViewById(rootView, id);
      if (followingLottie == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.fortuneWheelIv;
      ImageView fortuneWheelIv = ViewBindings.findChildViewById(rootView, id);
      if (fortuneWheelIv == null) {
        break missingId;
      }

      id = R.id.fortuneWheelLayout;
      DraggableFrameLayout fortuneWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortuneWheelLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_lottie;
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.lemonDropIv;
      DragView lemonDropIv = ViewBindings.findChildViewById(rootView, id);
      if (lemonDropIv == null) {
        break missingId;
      }

      id = R.id.notifications_layout;
      RelativeLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.notifications_lottie;
      LottieAnimationView notificationsLottie = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLottie == null) {
        break missingId;
      }

      id = R.id.notifications_red_ovalTV;
      RoundTextView notificationsRedOvalTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRedOvalTV == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.player_fragment;
      FragmentContainerView playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_lottie;
      LottieAnimationView profileLottie = ViewBindings.findChildViewById(rootView, id);
      if (profileLottie == null) {
        break missingId;
      }

      id = R.id.profile_red_ovalTV;
      RoundTextView profileRedOvalTV = ViewBindings.findChildViewById(rootView, id);
      if (profileRedOvalTV == null) {
        break missingId;
      }

      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after the progress_bar check, so a root of the wrong class with every
      // earlier view present throws ClassCastException here, while a missing earlier view is still
      // reported first as a NullPointerException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.sendEmailLayout;
      LinearLayout sendEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailLayout == null) {
        break missingId;
      }

      id = R.id.sendEmailTV;
      TextView sendEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTV == null) {
        break missingId;
      }

      id = R.id.verifyEmailLayout;
      RelativeLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root appears twice, once as
      // the private root and once as rootView_, which becomes the public rootView field.
      return new ActivityMainBinding((FrameLayout) rootView, adFragment, allSaintsDayLayout,
          beginnerTasksIV, beginnerTasksLayout, binding_categoryLay, closeAllSaintsDayIV,
          closeAllSaintsDayTV, closeBeginnerTasksTV, closeEasterTV, closeFortuneWheelTV, closeIv,
          easterLayout, electionShowdownEntraIV, electionShowdownEntraLayout,
          electionShowdownEntraTV, emailHintTV, emailTtileTV, followingLayout, followingLottie,
          followingText, fortuneWheelIv, fortuneWheelLayout, homeLayout, homeLottie, homeText,
          lemonDropIv, notificationsLayout, notificationsLottie, notificationsRedOvalTV,
          notificationsText, playerFragment, profileLayout, profileLottie, profileRedOvalTV,
          profileText, progressBar, rootView_, sendEmailLayout, sendEmailTV, verifyEmailLayout,
          viewPager, viewPagerLayout);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // "package:type/entry" name, for example io.daltador:id/closeIv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception, not a null result, is how bind and both inflate overloads report an
    // incomplete layout; nothing here catches it, so it reaches whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_donate_gift layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up twenty-four child views by id and
 * passes them, with the root, to the private constructor. The views form five groups (car,
 * diamond, ice, jet and lemon), each with a ProgressBar, an ImageView, a LinearLayout and a
 * TextView, plus the balance, wallet and watchAds text views and the flashOffWithArrowTag image.
 * Every field is final and set once, so a binding either holds the full set of views or is never
 * built, because bind throws when any single id is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentDonateGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the given view to that
   * class; every public field below is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null for the binding's whole life, since bind refuses to construct an
   * instance when any lookup returns null.
   */
  @NonNull
  public final TextView balance;

  /**
   * The fields are declared, passed to the constructor and looked up in bind in the same
   * alphabetical order, so adding a view means inserting it at the matching place in all three.
   */
  @NonNull
  public final ProgressBar carBar;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final LinearLayout carLay;

  @NonNull
  public final TextView carText;

  @NonNull
  public final ProgressBar diamondBar;

  @NonNull
  public final ImageView diamondImg;

  @NonNull
  public final LinearLayout diamondLay;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final ImageView flashOffWithArrowTag;

  @NonNull
  public final ProgressBar iceBar;

  @NonNull
  public final ImageView iceImg;

  @NonNull
  public final LinearLayout iceLay;

  @NonNull
  public final TextView iceTxt;

  @NonNull
  public final ProgressBar jetBar;

  @NonNull
  public final ImageView jetImg;

  @NonNull
  public final LinearLayout jetLay;

  @NonNull
  public final TextView jetText;

  @NonNull
  public final ProgressBar lemonBar;

  @NonNull
  public final ImageView lemonImg;

  @NonNull
  public final LinearLayout lemonLay;

  @NonNull
  public final TextView lemonText;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final TextView watchAds;

  /**
   * Private, so instances come only from bind; the arguments are stored without checks because
   * bind has already rejected every null.
   */
  private FragmentDonateGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull ProgressBar carBar, @NonNull ImageView carImg, @NonNull LinearLayout carLay,
      @NonNull TextView carText, @NonNull ProgressBar diamondBar, @NonNull ImageView diamondImg,
      @NonNull LinearLayout diamondLay, @NonNull TextView diamondText,
      @NonNull ImageView flashOffWithArrowTag, @NonNull ProgressBar iceBar,
      @NonNull ImageView iceImg, @NonNull LinearLayout iceLay, @NonNull TextView iceTxt,
      @NonNull ProgressBar jetBar, @NonNull ImageView jetImg, @NonNull LinearLayout jetLay,
      @NonNull TextView jetText, @NonNull ProgressBar lemonBar, @NonNull ImageView lemonImg,
      @NonNull LinearLayout lemonLay, @NonNull TextView lemonText, @NonNull TextView wallet,
      @NonNull TextView watchAds) {
    this.rootView = rootView;
    this.balance = balance;
    this.carBar = carBar;
    this.carImg = carImg;
    this.carLay = carLay;
    this.carText = carText;
    this.diamondBar = diamondBar;
    this.diamondImg = diamondImg;
    this.diamondLay = diamondLay;
    this.diamondText = diamondText;
    this.flashOffWithArrowTag = flashOffWithArrowTag;
    this.iceBar = iceBar;
    this.iceImg = iceImg;
    this.iceLay = iceLay;
    this.iceTxt = iceTxt;
    this.jetBar = jetBar;
    this.jetImg = jetImg;
    this.jetLay = jetLay;
    this.jetText = jetText;
    this.lemonBar = lemonBar;
    this.lemonImg = lemonImg;
    this.lemonLay = lemonLay;
    this.lemonText = lemonText;
    this.wallet = wallet;
    this.watchAds = watchAds;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentDonateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_donate_gift, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent fails at addView
    // with a NullPointerException, so a parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Stops at the first missing view in field order, so only that one is named even when several
   * are absent. rootView must be a LinearLayout, or the cast at the end throws ClassCastException,
   * and only after all the lookups have succeeded.
   */
  @NonNull
  public static FragmentDonateGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block's last statement returns, so the code after the block runs only through a break.
    missingId: {
      // id is set before each lookup so that on a break it still holds the failing id; for
      // example, if balance exists but car_bar does not, id ends as R.id.car_bar.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.car_bar;
      ProgressBar carBar = ViewBindings.findChildViewById(rootView, id);
      if (carBar == null) {
        break missingId;
      }

      id = R.id.car_img;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.car_lay;
      LinearLayout carLay = ViewBindings.findChildViewById(rootView, id);
      if (carLay == null) {
        break missingId;
      }

      id = R.id.car_text;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.diamond_bar;
      ProgressBar diamondBar = ViewBindings.findChildViewById(rootView, id);
      if (diamondBar == null) {
        break missingId;
      }

      id = R.id.diamond_img;
      ImageView diamondImg = ViewBindings.findChildViewById(rootView, id);
      if (diamondImg == null) {
        break missingId;
      }

      id = R.id.diamond_lay;
      LinearLayout diamondLay = ViewBindings.findChildViewById(rootView, id);
      if (diamondLay == null) {
        break missingId;
      }

      id = R.id.diamond_text;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      // The field flashOffWithArrowTag maps to the id flash_off_with_arrowTag; the mapping rests
      // on this line, so renaming the id in the layout means changing this reference too.
      id = R.id.flash_off_with_arrowTag;
      ImageView flashOffWithArrowTag = ViewBindings.findChildViewById(rootView, id);
      if (flashOffWithArrowTag == null) {
        break missingId;
      }

      id = R.id.ice_bar;
      ProgressBar iceBar = ViewBindings.findChildViewById(rootView, id);
      if (iceBar == null) {
        break missingId;
      }

      id = R.id.ice_img;
      ImageView iceImg = ViewBindings.findChildViewById(rootView, id);
      if (iceImg == null) {
        break missingId;
      }

      id = R.id.ice_lay;
      LinearLayout iceLay = ViewBindings.findChildViewById(rootView, id);
      if (iceLay == null) {
        break missingId;
      }

      // This group's text view is bound to ice_txt, while the other groups use ids ending in
      // _text, so the id's suffix differs from theirs.
      id = R.id.ice_txt;
      TextView iceTxt = ViewBindings.findChildViewById(rootView, id);
      if (iceTxt == null) {
        break missingId;
      }

      id = R.id.jet_bar;
      ProgressBar jetBar = ViewBindings.findChildViewById(rootView, id);
      if (jetBar == null) {
        break missingId;
      }

      id = R.id.jet_img;
      ImageView jetImg = ViewBindings.findChildViewById(rootView, id);
      if (jetImg == null) {
        break missingId;
      }

      id = R.id.jet_lay;
      LinearLayout jetLay = ViewBindings.findChildViewById(rootView, id);
      if (jetLay == null) {
        break missingId;
      }

      id = R.id.jet_text;
      TextView jetText = ViewBindings.findChildViewById(rootView, id);
      if (jetText == null) {
        break missingId;
      }

      id = R.id.lemon_bar;
      ProgressBar lemonBar = ViewBindings.findChildViewById(rootView, id);
      if (lemonBar == null) {
        break missingId;
      }

      id = R.id.lemon_img;
      ImageView lemonImg = ViewBindings.findChildViewById(rootView, id);
      if (lemonImg == null) {
        break missingId;
      }

      id = R.id.lemon_lay;
      LinearLayout lemonLay = ViewBindings.findChildViewById(rootView, id);
      if (lemonLay == null) {
        break missingId;
      }

      id = R.id.lemon_text;
      TextView lemonText = ViewBindings.findChildViewById(rootView, id);
      if (lemonText == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.watch_ads;
      TextView watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the cast here is the only check on
      // the type of the root itself.
      return new FragmentDonateGiftBinding((LinearLayout) rootView, balance, carBar, carImg,
          carLay, carText, diamondBar, diamondImg, diamondLay, diamondText, flashOffWithArrowTag,
          iceBar, iceImg, iceLay, iceTxt, jetBar, jetImg, jetLay, jetText, lemonBar, lemonImg,
          lemonLay, lemonText, wallet, watchAds);
    }
    // getResourceName gives the full resource name. For example, a missing balance view yields
    // "Missing required view with ID: io.daltador:id/balance".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result honest, so a broken layout
    // fails at bind time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

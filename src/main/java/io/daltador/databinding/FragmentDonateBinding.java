/*
 * Binds the fragment_donate layout, a LinearLayout root holding an emoji text layout, two image
 * views, a NonFullscreenViewPager and a TabLayout. Callers inflate through either inflate overload
 * or bind an existing root; bind looks up five children by id and throws a NullPointerException
 * naming the first absent one. The rootLayout field is not looked up at all but is the root view
 * itself, so it and getRoot return the same object.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;
import io.daltador.widget.NonFullscreenViewPager;

public final class FragmentDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emojiTextLayout;

  @NonNull
  public final ImageView emoteNav;

  @NonNull
  public final ImageView keyboardNav;

  /**
   * Same object as rootView; it needs no id check and can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NonFullscreenViewPager viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  private FragmentDonateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emojiTextLayout, @NonNull ImageView emoteNav,
      @NonNull ImageView keyboardNav, @NonNull LinearLayout rootLayout,
      @NonNull NonFullscreenViewPager viewPager, @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.emojiTextLayout = emojiTextLayout;
    this.emoteNav = emoteNav;
    this.keyboardNav = keyboardNav;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it; with false, a
   * given parent still lends its layout params to the inflated root.
   */
  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.emoji_text_layout;
      LinearLayout emojiTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextLayout == null) {
        break missingId;
      }

      id = R.id.emote_nav;
      ImageView emoteNav = ViewBindings.findChildViewById(rootView, id);
      if (emoteNav == null) {
        break missingId;
      }

      id = R.id.keyboard_nav;
      ImageView keyboardNav = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNav == null) {
        break missingId;
      }

      // The root itself is reused instead of a lookup, so id is not changed and the error path
      // cannot report it; a root that is not a LinearLayout throws ClassCastException at this
      // cast, before the view pager is even searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_pager;
      NonFullscreenViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      return new FragmentDonateBinding((LinearLayout) rootView, emojiTextLayout, emoteNav,
          keyboardNav, rootLayout, viewPager, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

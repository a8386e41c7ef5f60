/*
 * Binds the fragment_video_sticker layout and exposes a ViewPager and a TabLayout as fields.
 * inflate builds the tree and passes its root to bind, which looks up sticker_pager, then
 * sticker_tab. bind returns a binding holding both, or throws naming the first id not found.
 * Nothing here connects the tab layout to the pager.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public final class FragmentVideoStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager stickerPager;

  @NonNull
  public final TabLayout stickerTab;

  private FragmentVideoStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager stickerPager, @NonNull TabLayout stickerTab) {
    this.rootView = rootView;
    this.stickerPager = stickerPager;
    this.stickerTab = stickerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's root. When parent is given, it supplies
    // layout params, and it is required for addView if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.sticker_pager;
      ViewPager stickerPager = ViewBindings.findChildViewById(rootView, id);
      if (stickerPager == null) {
        break missingId;
      }

      // Checked only after sticker_pager is found, so a layout missing both reports sticker_pager.
      id = R.id.sticker_tab;
      TabLayout stickerTab = ViewBindings.findChildViewById(rootView, id);
      if (stickerTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentVideoStickerBinding((LinearLayout) rootView, stickerPager, stickerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_share_clip_new layout: a LinearLayout root with two image views, a recycler
 * view and a text view under it. Control runs from either inflate overload into bind, which looks
 * each child up by ID, in order. bind stops at the first missing child and throws, naming it. Only
 * a full set of four children reaches the private constructor. The instance then keeps these
 * references for the life of the view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentShareClipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adsImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareClipTitle;

  @NonNull
  public final ImageView sharePreview;

  private FragmentShareClipNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adsImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView shareClipTitle, @NonNull ImageView sharePreview) {
    this.rootView = rootView;
    this.adsImage = adsImage;
    this.recyclerView = recyclerView;
    this.shareClipTitle = shareClipTitle;
    this.sharePreview = sharePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareClipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates detached with no parent, so the root's own layout
    // parameters from its container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by addView below rather than by the inflater, so a true flag with
    // a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_clip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareClipNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ads_image is searched first, so it is the one reported whenever it is missing, even if
      // later views are missing too.
      id = R.id.ads_image;
      ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      // Each step first stores the ID in id, before the lookup. After a break, id still names the
      // view that was not found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_clip_title;
      TextView shareClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareClipTitle == null) {
        break missingId;
      }

      id = R.id.share_preview;
      ImageView sharePreview = ViewBindings.findChildViewById(rootView, id);
      if (sharePreview == null) {
        break missingId;
      }

      // All four lookups have passed here. The cast to LinearLayout is the last check and throws
      // ClassCastException for any other root type.
      return new FragmentShareClipNewBinding((LinearLayout) rootView, adsImage, recyclerView,
          shareClipTitle, sharePreview);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException text reads like
    // "Missing required view with ID: <package>:id/share_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

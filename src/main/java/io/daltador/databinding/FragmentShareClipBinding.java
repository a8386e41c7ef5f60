/*
 * Turns the fragment_share_clip layout into a binding with three typed child views and a
 * LinearLayout root. Both inflate overloads inflate without attaching, attach by hand if asked,
 * then call bind. bind searches the root's descendants for each required ID in a fixed order and
 * throws on the first one it cannot find. The result is made only through bind, and its fields
 * never change.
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

public final class FragmentShareClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareClipTitle;

  @NonNull
  public final ImageView sharePreview;

  private FragmentShareClipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView shareClipTitle,
      @NonNull ImageView sharePreview) {
    this.rootView = rootView;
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
  public static FragmentShareClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout parameters here; the addView call below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareClipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this order, so if both recycler_view and share_preview are missing,
      // only recycler_view is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_clip_title;
      // The view is cast to the declared type, so a share_clip_title element of another class
      // throws ClassCastException instead of returning null.
      TextView shareClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareClipTitle == null) {
        break missingId;
      }

      id = R.id.share_preview;
      ImageView sharePreview = ViewBindings.findChildViewById(rootView, id);
      if (sharePreview == null) {
        break missingId;
      }

      // The root itself is never searched by ID; it is only cast, after every child has been
      // found.
      return new FragmentShareClipBinding((LinearLayout) rootView, recyclerView, shareClipTitle,
          sharePreview);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_sub_streak layout. inflate builds the view tree, and bind looks up its four
 * required children by id and wraps them, with the root, in a new instance. A missing child makes
 * bind throw and name that child, so a returned binding never has a null field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentSubStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final TextView celebrateBtn;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView dismissBtn;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private FragmentSubStreakBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull TextView celebrateBtn,
      @NonNull TextView contentTxt, @NonNull TextView dismissBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.celebrateBtn = celebrateBtn;
    this.contentTxt = contentTxt;
    this.dismissBtn = dismissBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentSubStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_sub_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubStreakBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this block with id set to that child's id, bypassing the return.
    missingId: {
      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.celebrate_btn;
      TextView celebrateBtn = ViewBindings.findChildViewById(rootView, id);
      if (celebrateBtn == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentSubStreakBinding((LinearLayout) rootView, avatarImg, celebrateBtn,
          contentTxt, dismissBtn);
    }
    // Example: a missing dismiss_btn comes after three successful lookups and is reported by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

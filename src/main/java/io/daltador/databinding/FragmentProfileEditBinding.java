/*
 * Holds typed references to the views of the fragment_profile_edit layout, so callers can reach
 * them without looking each one up by id. Both inflate overloads build the view tree and pass its
 * root to bind. Callers who already have an inflated tree call bind directly; it looks up each
 * required child by id and fails fast if one is absent. Every field is final and set once in the
 * private constructor, so a binding always refers to the tree it was built from.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot(). bind casts it from its argument instead of
   * looking it up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarLay;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final EditText name;

  /**
   * Not looked up by id. bind assigns the cast root to this field as well, so rootLayout and
   * getRoot() are one object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarLay,
      @NonNull TextView deleteAccountTv, @NonNull EditText name,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLay = avatarLay;
    this.deleteAccountTv = deleteAccountTv;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return this layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout params, and attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup reassigns id before it runs, so after a break id names the first missing view.
    // For example, if avatar and avatar_lay exist but delete_account_tv does not, id is left at
    // R.id.delete_account_tv.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_lay;
      FrameLayout avatarLay = ViewBindings.findChildViewById(rootView, id);
      if (avatarLay == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FragmentProfileEditBinding((LinearLayout) rootView, avatar, avatarLay,
          deleteAccountTv, name, rootLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entry, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

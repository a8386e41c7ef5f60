/*
 * Binds the fragment_video_edit_text layout, giving typed access to a done button, a resizing edit
 * field, two lists and the root layout. inflate creates the tree and calls bind, which looks up
 * the four children by id and throws at the first one that is absent, naming its id. rootLayout is
 * not looked up: it is the root view itself, so rootLayout and getRoot() return the same
 * LinearLayout.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.video.AutoResizingEditText;

public final class FragmentVideoEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final AutoResizingEditText editView;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final RecyclerView recyclerFont;

  /**
   * Same object as rootView and as the value of getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentVideoEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView doneBtn,
      @NonNull AutoResizingEditText editView, @NonNull RecyclerView recyclerColor,
      @NonNull RecyclerView recyclerFont, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.editView = editView;
    this.recyclerColor = recyclerColor;
    this.recyclerFont = recyclerFont;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToParent is passed as false
    // here. addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_view;
      AutoResizingEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.recycler_color;
      RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.recycler_font;
      RecyclerView recyclerFont = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFont == null) {
        break missingId;
      }

      // rootLayout needs no lookup because the root is cast directly. This step cannot trigger the
      // missing-view error, only a ClassCastException for a root that is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView and rootLayout are passed as the same reference.
      return new FragmentVideoEditTextBinding((LinearLayout) rootView, doneBtn, editView,
          recyclerColor, recyclerFont, rootLayout);
    }
    // Only the four looked-up ids can reach this point; for example, a missing recycler_font is
    // reported after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

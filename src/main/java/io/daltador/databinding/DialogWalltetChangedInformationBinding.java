/*
 * Wraps the inflated dialog_walltet_changed_information layout, whose root must be a FrameLayout,
 * and exposes its confirm TextView as a field. Both inflate overloads end in bind, and bind also
 * works on a view inflated elsewhere; it resolves confirm once, so later access is a plain field
 * read.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class DialogWalltetChangedInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  private DialogWalltetChangedInformationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalltetChangedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalltetChangedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's own root rather than the parent,
    // which is the view bind expects; parent only supplies layout parameters. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_walltet_changed_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalltetChangedInformationBinding bind(@NonNull View rootView) {
    TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
    // A layout without confirm fails at once, with the id's resource name in the message, instead
    // of leaving a null field.
    if (confirm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new DialogWalltetChangedInformationBinding((FrameLayout) rootView, confirm);
  }
}

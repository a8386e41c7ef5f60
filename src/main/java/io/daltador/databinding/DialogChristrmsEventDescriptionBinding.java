/*
 * Binds a single-button description dialog whose FrameLayout root contains one RoundTextView used
 * for confirmation. inflate loads the layout, optionally attaches it, and passes the root to bind.
 * bind resolves the tv_confirm view or throws a NullPointerException carrying its resource name.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class DialogChristrmsEventDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as RoundTextView, so bind's generic lookup result is cast to that class on
   * assignment. A view of any other class under that id would fail with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvConfirm;

  private DialogChristrmsEventDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChristrmsEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChristrmsEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_christrms_event_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChristrmsEventDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChristrmsEventDescriptionBinding((FrameLayout) rootView, tvConfirm);
    }
    // Reached only after tv_confirm's lookup returned null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

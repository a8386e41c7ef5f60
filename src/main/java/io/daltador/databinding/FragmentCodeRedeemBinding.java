/*
 * Binds the fragment_code_redeem layout, a LinearLayout root holding the cdkErrorTV TextView, the
 * codeET EditText and the submitBtn MaterialButton. inflate creates the hierarchy and passes it to
 * bind, which resolves the three ids in order and builds the binding only if all are found.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.daltador.R;

public final class FragmentCodeRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cdkErrorTV;

  @NonNull
  public final EditText codeET;

  /**
   * Typed as MaterialButton from the Material Components library rather than a plain Button, so
   * callers get that subclass without casting.
   */
  @NonNull
  public final MaterialButton submitBtn;

  private FragmentCodeRedeemBinding(@NonNull LinearLayout rootView, @NonNull TextView cdkErrorTV,
      @NonNull EditText codeET, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.cdkErrorTV = cdkErrorTV;
    this.codeET = codeET;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation so bind gets the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A missing view surfaces as NullPointerException naming the first absent id, for example
    // "Missing required view with ID: io.daltador:id/codeET".
    missingId: {
      // If cdkErrorTV itself is absent, the search ends here and codeET and submitBtn are never
      // looked up.
      id = R.id.cdkErrorTV;
      TextView cdkErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (cdkErrorTV == null) {
        break missingId;
      }

      id = R.id.codeET;
      EditText codeET = ViewBindings.findChildViewById(rootView, id);
      if (codeET == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new FragmentCodeRedeemBinding((LinearLayout) rootView, cdkErrorTV, codeET, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

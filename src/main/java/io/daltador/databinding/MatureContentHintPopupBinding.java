/*
 * Binds the mature_content_hint_popup layout, a LinearLayout root holding an image view and a text
 * view. inflate passes its new root to bind, which checks arrowIV first and mTxtTerms second and
 * returns a binding only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class MatureContentHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final TextView mTxtTerms;

  private MatureContentHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIV, @NonNull TextView mTxtTerms) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.mTxtTerms = mTxtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatureContentHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatureContentHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the popup root as the returned view for bind; a true attachToParent then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.mature_content_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatureContentHintPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.mTxtTerms;
      TextView mTxtTerms = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTerms == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after both lookups pass, and it throws
      // ClassCastException for any other root type.
      return new MatureContentHintPopupBinding((LinearLayout) rootView, arrowIV, mTxtTerms);
    }
    // For a missing mTxtTerms, the message ends in package:id/mTxtTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

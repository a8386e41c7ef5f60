/*
 * Binds the camera_button_holder resource, whose RelativeLayout root doubles as cameraButtonHolder
 * and contains a single button. The inflate methods create the tree and call bind. bind casts the
 * root and looks up the button, then stores root, holder and button through the private
 * constructor. getRoot() and cameraButtonHolder therefore refer to the same view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class CameraButtonHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraButtonHolder;

  @NonNull
  public final Button toggleRecordingButton;

  private CameraButtonHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraButtonHolder, @NonNull Button toggleRecordingButton) {
    this.rootView = rootView;
    this.cameraButtonHolder = cameraButtonHolder;
    this.toggleRecordingButton = toggleRecordingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraButtonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_button_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraButtonHolderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException before the button is even searched for.
      RelativeLayout cameraButtonHolder = (RelativeLayout) rootView;

      id = R.id.toggleRecording_button;
      Button toggleRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecordingButton == null) {
        break missingId;
      }

      return new CameraButtonHolderBinding((RelativeLayout) rootView, cameraButtonHolder,
          toggleRecordingButton);
    }
    // Only the button lookup can break out, so this message always names toggleRecording_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

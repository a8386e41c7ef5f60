/*
 * Binds a notification setting row made of a name, a description, a line view and a Switch.
 * inflate loads R.layout.notification_swtich_item and hands the root to bind, which finds the four
 * children by ID and builds the binding only if each one is present. The fields give callers
 * direct final references, and getRoot exposes the LinearLayout root.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class NotificationSwtichItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Typed as plain View, so the lookup accepts any view class under R.id.lineView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Switch switchItem;

  private NotificationSwtichItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull Switch switchItem) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSwtichItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSwtichItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to addView, which runs only for
    // attachToParent true.
    View root = inflater.inflate(R.layout.notification_swtich_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSwtichItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run descriptionTv, lineView, nameTv, then switch_item. A break leaves id at the one
    // that failed.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.switch_item;
      Switch switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new NotificationSwtichItemBinding((LinearLayout) rootView, descriptionTv, lineView,
          nameTv, switchItem);
    }
    // Example: if only switch_item is missing, the first three lookups pass and id ends as
    // R.id.switch_item. That ID's resource name then goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

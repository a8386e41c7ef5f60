/*
 * Holds the layout_info tree: a LinearLayout root with five ImageViews and one TextView, tag.
 * Inflation builds the tree from its resource and passes the root to bind. bind looks up all six
 * children in the order badge1, badge2, role, room_role, tag, verified and throws a
 * NullPointerException for the first id that resolves to no view.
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

public final class LayoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final ImageView role;

  @NonNull
  public final ImageView roomRole;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView verified;

  private LayoutInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge1,
      @NonNull ImageView badge2, @NonNull ImageView role, @NonNull ImageView roomRole,
      @NonNull TextView tag, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.role = role;
    this.roomRole = roomRole;
    this.tag = tag;
    this.verified = verified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the exception with id left at that view; if badge1 through
    // room_role resolve but tag does not, the message names tag and verified is not looked for.
    missingId: {
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.room_role;
      ImageView roomRole = ViewBindings.findChildViewById(rootView, id);
      if (roomRole == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Construction happens only after all six lookups return non-null, so every public field is
      // non-null once bind returns; the cast requires the layout root to be a LinearLayout.
      return new LayoutInfoBinding((LinearLayout) rootView, badge1, badge2, role, roomRole, tag,
          verified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

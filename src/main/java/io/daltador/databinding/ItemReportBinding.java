/*
 * Gives typed access to the item_report layout, a LinearLayout root holding two circular avatar
 * images, a further image and a text view. inflate creates the layout and passes it to bind. bind
 * requires each of the four children by ID and throws for the first one absent. It then stores
 * them through the private constructor and exposes the root through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two avatar fields are separate children with their own IDs; both must exist even if a
   * given row shows only one.
   */
  @NonNull
  public final CircleImageView avatar1Img;

  @NonNull
  public final CircleImageView avatar2Img;

  @NonNull
  public final ImageView avatarMore;

  @NonNull
  public final TextView content;

  private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar1Img,
      @NonNull CircleImageView avatar2Img, @NonNull ImageView avatarMore,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.avatar1Img = avatar1Img;
    this.avatar2Img = avatar2Img;
    this.avatarMore = avatarMore;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens below only when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookups run in field order, so avatar1_img is reported first if several IDs are missing.
      id = R.id.avatar1_img;
      CircleImageView avatar1Img = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Img == null) {
        break missingId;
      }

      id = R.id.avatar2_img;
      CircleImageView avatar2Img = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Img == null) {
        break missingId;
      }

      id = R.id.avatar_more;
      ImageView avatarMore = ViewBindings.findChildViewById(rootView, id);
      if (avatarMore == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ItemReportBinding((LinearLayout) rootView, avatar1Img, avatar2Img, avatarMore,
          content);
    }
    // id is assigned before each lookup, so here it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

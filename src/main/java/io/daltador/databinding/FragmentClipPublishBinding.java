/*
 * Binds the fragment_clip_publish layout, a LinearLayout root with editBtn, publishBtn and
 * sendChat TextViews, a thumbnail ImageView and a titleTxt EditText. inflate creates the hierarchy
 * and passes it to bind, which resolves the five ids in a fixed order. The binding is built only
 * if all five are present; otherwise a NullPointerException names the first missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentClipPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final TextView sendChat;

  @NonNull
  public final ImageView thumbnail;

  /**
   * An EditText, unlike the TextView fields, so callers can read and change the text the user
   * types.
   */
  @NonNull
  public final EditText titleTxt;

  private FragmentClipPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView editBtn,
      @NonNull TextView publishBtn, @NonNull TextView sendChat, @NonNull ImageView thumbnail,
      @NonNull EditText titleTxt) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.publishBtn = publishBtn;
    this.sendChat = sendChat;
    this.thumbnail = thumbnail;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind receives the inflated LinearLayout and not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clip_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run edit_btn, publish_btn, send_chat, thumbnail, title_txt; if send_chat and
    // thumbnail were both missing, the message would name send_chat.
    missingId: {
      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      TextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.send_chat;
      TextView sendChat = ViewBindings.findChildViewById(rootView, id);
      if (sendChat == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_txt;
      EditText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentClipPublishBinding((LinearLayout) rootView, editBtn, publishBtn, sendChat,
          thumbnail, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

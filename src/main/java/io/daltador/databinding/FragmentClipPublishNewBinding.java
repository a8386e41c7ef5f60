/*
 * Binds the fragment_clip_publish_new layout, a LinearLayout root with ten required children:
 * three ImageViews, four TextViews, a RoundTextView, a ProgressBar and an EditText. inflate
 * creates the hierarchy and hands it to bind. bind resolves each id in the order the fields are
 * declared and either builds the binding or throws a NullPointerException for the first id it
 * cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import io.daltador.R;

public final class FragmentClipPublishNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView colseTV;

  /**
   * Typed as RoundTextView from the com.flyco.roundview library, while the editBtn field in
   * FragmentClipPublishBinding is a plain TextView, so code shared between the two screens cannot
   * rely on one type.
   */
  @NonNull
  public final RoundTextView editBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final TextView sendChat;

  @NonNull
  public final ImageView sendChatIV;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleCountTv;

  @NonNull
  public final EditText titleTxt;

  /**
   * Private, so every instance comes from bind and all ten fields hold views that bind found.
   */
  private FragmentClipPublishNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView colseTV, @NonNull RoundTextView editBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView publishBtn, @NonNull TextView sendChat,
      @NonNull ImageView sendChatIV, @NonNull ImageView thumbnail, @NonNull TextView titleCountTv,
      @NonNull EditText titleTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.colseTV = colseTV;
    this.editBtn = editBtn;
    this.progressBar = progressBar;
    this.publishBtn = publishBtn;
    this.sendChat = sendChat;
    this.sendChatIV = sendChatIV;
    this.thumbnail = thumbnail;
    this.titleCountTv = titleCountTv;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipPublishNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation and attachment happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clip_publish_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix naming styles, such as colseTV, progressBar and send_chatIV beside snake_case
   * ones; each R.id reference must match the layout's id exactly, or the lookup returns null and
   * bind throws.
   */
  @NonNull
  public static FragmentClipPublishNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With ten lookups in sequence, the first null ends the search: if progressBar and thumbnail
    // were both absent, the message names progressBar only.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.colseTV;
      TextView colseTV = ViewBindings.findChildViewById(rootView, id);
      if (colseTV == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      RoundTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.send_chatIV;
      ImageView sendChatIV = ViewBindings.findChildViewById(rootView, id);
      if (sendChatIV == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleCountTv;
      TextView titleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTv == null) {
        break missingId;
      }

      id = R.id.title_txt;
      EditText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The constructor receives the ten views found above plus the root cast to LinearLayout; a
      // root of any other class throws ClassCastException here.
      return new FragmentClipPublishNewBinding((LinearLayout) rootView, backBtn, colseTV, editBtn,
          progressBar, publishBtn, sendChat, sendChatIV, thumbnail, titleCountTv, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

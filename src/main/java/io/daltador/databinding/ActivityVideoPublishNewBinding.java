/*
 * Ties the activity_video_publish_new layout to typed fields: inflate builds the view tree, and
 * bind looks up the seven child views by id and hands them with the root to the private
 * constructor, so a binding always holds every view. The fields are final, so they keep pointing
 * at the views of the tree they were bound to.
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

public final class ActivityVideoPublishNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colseTV;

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

  private ActivityVideoPublishNewBinding(@NonNull LinearLayout rootView, @NonNull TextView colseTV,
      @NonNull TextView publishBtn, @NonNull TextView sendChat, @NonNull ImageView sendChatIV,
      @NonNull ImageView thumbnail, @NonNull TextView titleCountTv, @NonNull EditText titleTxt) {
    this.rootView = rootView;
    this.colseTV = colseTV;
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
  public static ActivityVideoPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPublishNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; attaching is done
    // by addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_publish_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPublishNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves id set to the view it looked for, and a miss breaks out of the labelled
    // block, so the code after it knows which id was absent.
    missingId: {
      id = R.id.colseTV;
      TextView colseTV = ViewBindings.findChildViewById(rootView, id);
      if (colseTV == null) {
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

      // rootView must be the layout's LinearLayout root; any other view type makes this cast throw
      // ClassCastException.
      return new ActivityVideoPublishNewBinding((LinearLayout) rootView, colseTV, publishBtn,
          sendChat, sendChatIV, thumbnail, titleCountTv, titleTxt);
    }
    // getResourceName turns the number into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five required views of the fragment_sc_emoji layout under a LinearLayout root: a plain
 * View, an ImageView and three TextViews. Callers either inflate through one of the overloads or
 * hand an existing tree to bind, and both paths end in bind. bind looks each child up in a fixed
 * order and throws, naming the first missing id. The binding owns no state beyond these final
 * references.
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

public final class FragmentScEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class placed under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView emojiDescTxt;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final TextView emojiNameTxt;

  @NonNull
  public final TextView visitBtn;

  private FragmentScEmojiBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView emojiDescTxt, @NonNull ImageView emojiImg, @NonNull TextView emojiNameTxt,
      @NonNull TextView visitBtn) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.emojiDescTxt = emojiDescTxt;
    this.emojiImg = emojiImg;
    this.emojiNameTxt = emojiNameTxt;
    this.visitBtn = visitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root rather than parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_sc_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScEmojiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // divider_view is checked first. If it is missing, id stays at R.id.divider_view and the other
    // four lookups never run.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emoji_desc_txt;
      TextView emojiDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (emojiDescTxt == null) {
        break missingId;
      }

      id = R.id.emoji_img;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.emoji_name_txt;
      TextView emojiNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameTxt == null) {
        break missingId;
      }

      id = R.id.visit_btn;
      TextView visitBtn = ViewBindings.findChildViewById(rootView, id);
      if (visitBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new FragmentScEmojiBinding((LinearLayout) rootView, dividerView, emojiDescTxt,
          emojiImg, emojiNameTxt, visitBtn);
    }
    // The numeric id is converted to its resource name so the exception text points at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

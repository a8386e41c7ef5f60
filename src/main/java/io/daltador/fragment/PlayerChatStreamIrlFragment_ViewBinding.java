/*
 * Looks up PlayerChatStreamIrlFragment's chat views by id in the given root view and stores them
 * in the fragment's fields. The required lookups throw if an id is missing from the layout. unbind
 * nulls those same fields so no view references remain, and it throws if the bindings were already
 * cleared.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.daltador.R;

public class PlayerChatStreamIrlFragment_ViewBinding implements Unbinder {
  private PlayerChatStreamIrlFragment target;

  public PlayerChatStreamIrlFragment_ViewBinding(PlayerChatStreamIrlFragment target, View source) {
    this.target = target;

    target.mRVMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVMessage'", RecyclerView.class);
    target.mTxtInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mTxtInput'", EditText.class);
    target.mImgGift = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'mImgGift'", ImageView.class);
    target.mTxtNewMsg = Utils.findRequiredViewAsType(source, R.id.new_msg, "field 'mTxtNewMsg'", TextView.class);
    // This lookup has no type check, so any View type is accepted for the chat-disabled layout.
    target.mLayChatDisabled = Utils.findRequiredView(source, R.id.chat_disabled_lay, "field 'mLayChatDisabled'");
    target.mBtnEmote = Utils.findRequiredViewAsType(source, R.id.emote, "field 'mBtnEmote'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerChatStreamIrlFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVMessage = null;
    target.mTxtInput = null;
    target.mImgGift = null;
    target.mTxtNewMsg = null;
    target.mLayChatDisabled = null;
    target.mBtnEmote = null;
  }
}

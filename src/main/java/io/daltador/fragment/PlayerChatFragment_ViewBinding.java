/*
 * Looks up PlayerChatFragment's chat views by id in the given root view and assigns them to the
 * fragment's fields. Each lookup goes through ButterKnife's findRequired helpers, which throw if
 * the layout lacks that id or, for the typed calls, if the view has a different type. unbind sets
 * every one of those fields back to null, so the fragment keeps no view references once its view
 * is gone. A second unbind call throws IllegalStateException.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.daltador.R;
import io.daltador.app.gift.view.GiftSenderHighlightView;

public class PlayerChatFragment_ViewBinding implements Unbinder {
  private PlayerChatFragment target;

  public PlayerChatFragment_ViewBinding(PlayerChatFragment target, View source) {
    this.target = target;

    target.mRVMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVMessage'", RecyclerView.class);
    target.mTxtInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mTxtInput'", EditText.class);
    target.mImgGift = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'mImgGift'", ImageView.class);
    target.mLemonGift = Utils.findRequiredViewAsType(source, R.id.gift_lemon_img, "field 'mLemonGift'", ImageView.class);
    target.mTxtNewMsg = Utils.findRequiredViewAsType(source, R.id.new_msg, "field 'mTxtNewMsg'", TextView.class);
    // The chat-disabled layout is looked up without a type, so any View subclass in the layout is
    // accepted.
    target.mLayChatDisabled = Utils.findRequiredView(source, R.id.chat_disabled_lay, "field 'mLayChatDisabled'");
    target.mBtnEmote = Utils.findRequiredViewAsType(source, R.id.emote, "field 'mBtnEmote'", ImageView.class);
    target.easterInIV = Utils.findRequiredViewAsType(source, R.id.easterInIV, "field 'easterInIV'", ImageView.class);
    // The highlight view must be a GiftSenderHighlightView, and its portrait container must be a
    // FrameLayout. Otherwise the typed lookup throws.
    target.mGiftSenderHighlightView = Utils.findRequiredViewAsType(source, R.id.gift_sender_highlight, "field 'mGiftSenderHighlightView'", GiftSenderHighlightView.class);
    target.mGiftSenderHighlightViewContainerPortrait = Utils.findRequiredViewAsType(source, R.id.gift_sender_highlight_container_portrait, "field 'mGiftSenderHighlightViewContainerPortrait'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlayerChatFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVMessage = null;
    target.mTxtInput = null;
    target.mImgGift = null;
    target.mLemonGift = null;
    target.mTxtNewMsg = null;
    target.mLayChatDisabled = null;
    target.mBtnEmote = null;
    target.easterInIV = null;
    target.mGiftSenderHighlightView = null;
    target.mGiftSenderHighlightViewContainerPortrait = null;
  }
}

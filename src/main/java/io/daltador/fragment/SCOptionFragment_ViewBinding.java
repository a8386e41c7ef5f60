/*
 * Wires a SCOptionFragment to its inflated layout by looking up each child view by resource id and
 * storing it in the fragment's fields. The visit, report and block views also get debounced click
 * listeners that forward to the fragment's single onClick. The constructor must run first, after
 * inflation. unbind can then be called once to null every field and detach the listeners.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SCOptionFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can find the fragment again; unbind sets it to null, and that null marks
   * the bindings as cleared.
   */
  private SCOptionFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View visitView;

  private View reportBtnView;

  private View blockBtnView;

  public SCOptionFragment_ViewBinding(final SCOptionFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from source or the view is not an ImageView.
    // The quoted field name goes into that error message.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mImgAvatar'", ImageView.class);
    target.mImgRole = Utils.findRequiredViewAsType(source, R.id.role, "field 'mImgRole'", ImageView.class);
    target.mImgRoomRole = Utils.findRequiredViewAsType(source, R.id.room_role, "field 'mImgRoomRole'", ImageView.class);
    target.mImgBadge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'mImgBadge1'", ImageView.class);
    target.mImgBadge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'mImgBadge2'", ImageView.class);
    target.mTxtTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTxtTag'", TextView.class);
    target.mImgVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mImgVerified'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
    // This is a plain lookup followed by a separate cast because the same untyped view is also
    // needed to attach the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.visit, "field 'mTxtVisit' and method 'onClick'");
    target.mTxtVisit = Utils.castView(view, R.id.visit, "field 'mTxtVisit'", TextView.class);
    visitView = view;
    // The debouncing listener drops rapid repeat taps. Every tap that passes goes to
    // target.onClick with the tapped view, so onClick must tell the three buttons apart by the
    // view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtModerator = Utils.findRequiredViewAsType(source, R.id.moderator, "field 'mTxtModerator'", TextView.class);
    target.mTxtDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mTxtDelete'", TextView.class);
    target.mTxtTimeout = Utils.findRequiredViewAsType(source, R.id.timeout, "field 'mTxtTimeout'", TextView.class);
    target.mTxtMute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'mTxtMute'", TextView.class);
    target.mTxtGlobalBan = Utils.findRequiredViewAsType(source, R.id.global_ban, "field 'mTxtGlobalBan'", TextView.class);
    target.mSendChatroom = Utils.findRequiredViewAsType(source, R.id.send_chatroom, "field 'mSendChatroom'", TextView.class);
    target.mAddChannel = Utils.findRequiredViewAsType(source, R.id.add_channel, "field 'mAddChannel'", TextView.class);
    target.mAddMyChannel = Utils.findRequiredViewAsType(source, R.id.add_my_channel, "field 'mAddMyChannel'", TextView.class);
    target.mAddFavor = Utils.findRequiredViewAsType(source, R.id.add_favor, "field 'mAddFavor'", TextView.class);
    target.mBanEmote = Utils.findRequiredViewAsType(source, R.id.ban_emote, "field 'mBanEmote'", TextView.class);
    target.mGiftSub = Utils.findRequiredViewAsType(source, R.id.gift_sub, "field 'mGiftSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'mReportBtn' and method 'onClick'");
    target.mReportBtn = Utils.castView(view, R.id.report_btn, "field 'mReportBtn'", TextView.class);
    reportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // block_btn is bound exactly like the report and visit buttons.
    view = Utils.findRequiredView(source, R.id.block_btn, "field 'block_btn' and method 'onClick'");
    target.block_btn = Utils.castView(view, R.id.block_btn, "field 'block_btn'", TextView.class);
    blockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SCOptionFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the nulling below, so the next unbind is rejected.
    this.target = null;

    target.mImgAvatar = null;
    target.mImgRole = null;
    target.mImgRoomRole = null;
    target.mImgBadge1 = null;
    target.mImgBadge2 = null;
    target.mTxtTag = null;
    target.mImgVerified = null;
    target.mTxtName = null;
    target.mTxtVisit = null;
    target.mTxtModerator = null;
    target.mTxtDelete = null;
    target.mTxtTimeout = null;
    target.mTxtMute = null;
    target.mTxtGlobalBan = null;
    target.mSendChatroom = null;
    target.mAddChannel = null;
    target.mAddMyChannel = null;
    target.mAddFavor = null;
    target.mBanEmote = null;
    target.mGiftSub = null;
    target.mReportBtn = null;
    target.block_btn = null;

    // Removing each listener drops the anonymous class, which holds target. Without this, views
    // that outlive the fragment would keep the fragment reachable.
    visitView.setOnClickListener(null);
    visitView = null;
    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
    blockBtnView.setOnClickListener(null);
    blockBtnView = null;
  }
}

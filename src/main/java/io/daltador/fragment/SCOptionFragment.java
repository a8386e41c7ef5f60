/*
 * Builds the bottom-sheet dialog of actions about one chat user, and often one message or emote,
 * inside a live room. initData copies the launch arguments into fields, and initView reads those
 * fields to fill the header (avatar, name, role icons, badges, subscriber tag, partner icon).
 * initView also shows the emote, visit and gift entries, then asks the server which moderation
 * actions the viewer has over this user and reveals a button for each. Most buttons send a GraphQL
 * mutation or post an EventBus event and then dismiss. The activity-scoped LiveVM supplies the
 * long-pressed message for report and block, and onDismiss clears it.
 */
package io.daltador.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import go.daltador.AddModMutation;
import go.daltador.BanEmoteMutation;
import go.daltador.DeleteSCMsgMutation;
import go.daltador.MuteSCUserMutation;
import go.daltador.RemoveModMutation;
import go.daltador.SCGlobalBanUserMutation;
import go.daltador.SaveEmoteMutation;
import go.daltador.TimeoutSCUserMutation;
import go.daltador.UnmuteSCUserMutation;
import go.daltador.UserActionQuery;
import go.daltador.fragment.EmoteFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.ChannelAction;
import go.daltador.type.EmoteLevel;
import go.daltador.type.EmoteType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;
import go.daltador.type.SaveEmoteInput;

import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.base.BottomDialog;
import io.daltador.bean.UserBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.common.router.DaltaDorRouter;
import io.daltador.eventbus.EmoteAddEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.SCMsgDeleteEvent;
import io.daltador.eventbus.ShieldUserEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.svg.SvgSoftwareLayerSetter;
import io.daltador.util.AppSpUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.EmoteUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;

import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class SCOptionFragment extends BottomDialog {

	/**
	 * Username of the room owner; sent as the streamer of every room mutation and compared with
	 * username to hide self-targeted entries.
	 */
	private String streamer;
	/**
	 * Username of the person the dialog acts on; every user mutation and the action query use it.
	 */
	private String username;
	@BindView(R.id.avatar)
	ImageView mImgAvatar;
	@BindView(R.id.name)
	TextView mTxtName;
	@BindView(R.id.tag)
	TextView mTxtTag;
	@BindView(R.id.ban_emote)
	TextView mBanEmote;
	@BindView(R.id.add_favor)
	TextView mAddFavor;
	@BindView(R.id.add_my_channel)
	TextView mAddMyChannel;
	@BindView(R.id.add_channel)
	TextView mAddChannel;
	@BindView(R.id.send_chatroom)
	TextView mSendChatroom;
	/**
	 * Loaded in initView before setBadges so loadingBadge can resolve badge codes to image URLs.
	 */
	BadgeListBean badgeListBean;
	@BindView(R.id.visit)
	TextView mTxtVisit;
	@BindView(R.id.gift_sub)
	TextView mGiftSub;
	@BindView(R.id.moderator)
	TextView mTxtModerator;
	@BindView(R.id.mute)
	TextView mTxtMute;
	@BindView(R.id.timeout)
	TextView mTxtTimeout;
	@BindView(R.id.global_ban)
	TextView mTxtGlobalBan;
	@BindView(R.id.role)
	ImageView mImgRole;
	@BindView(R.id.room_role)
	ImageView mImgRoomRole;
	@BindView(R.id.verified)
	ImageView mImgVerified;
	@BindView(R.id.delete)
	TextView mTxtDelete;

	@BindView(R.id.report_btn)
	TextView mReportBtn;
	@BindView(R.id.block_btn)
	TextView block_btn;

	@BindView(R.id.badge1)
	ImageView mImgBadge1;
	@BindView(R.id.badge2)
	ImageView mImgBadge2;

	/**
	 * Raw emote text of the pressed message; when empty, none of the emote entries are shown.
	 */
	private String emoteContent;
	private String avatar;
	private String displayname;
	/**
	 * Only checked against the fixed name that hides the visit and gift entries.
	 */
	private String sendUsername;

	/**
	 * Gates the gift-subscription entry together with the username checks in initView.
	 */
	private boolean canSub = false;
	private String streamerDisplay;
	/**
	 * Passed under the "mRoomRole" key, separate from the "roomRole" badge argument; it gates the
	 * ban-emote and add-to-channel entries.
	 */
	private RoomRole mRoomRole;
	/**
	 * A value of 1 hides the visit entry.
	 */
	int type;
	/**
	 * Null when no user is signed in; that skips the emote entries and the allowed-action query.
	 */
	private UserBean self;
	/**
	 * Shared with the activity, so it holds the message the chat screen recorded as long-pressed.
	 */
	private LiveVM liveVM;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		// Scoping to requireActivity returns the same LiveVM instance the chat screen uses, which
		// is how the long-pressed item reaches this dialog.
		liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
	}

	@Override
	protected void initData() {
		self = UserUtil.getInstance().getUser();
		avatar = getArguments().getString("avatar");
		type = getArguments().getInt("type");
		displayname = getArguments().getString("displayName");
		username = getArguments().getString("username");
		sendUsername = getArguments().getString("sendUsername");
		streamer = getArguments().getString("streamer");
		streamerDisplay = getArguments().getString("streamerDisplay");
		// Enum arguments are read with get and cast; a missing key yields null, which the checks
		// in initView handle.
		mRoomRole = (RoomRole) getArguments().get("mRoomRole");
		emoteContent = getArguments().getString("emoteContent");
		// getBoolean gives false when the key is absent, so gifting stays hidden by default.
		canSub = getArguments().getBoolean("canSub");
	}

	@Override
	protected void initView() {
		// Must run before setBadges, because loadingBadge reads this field.
		badgeListBean = AppSpUtil.getBadgeListBean();

		mReportBtn.setVisibility(View.VISIBLE);
		// The report entry is always shown, while the block entry follows a flag from Utils.
		block_btn.setVisibility(Utils.reviewVersion() ? View.VISIBLE : View.GONE);

		// Requests a small resized copy of the avatar and shows a placeholder until it loads.
		GlideApp
			.with(mActivity)
			.load(ImageUtil.SIHResize(avatar, ImageUtil.SIH_RESIZE_AVATAR_SMALL))
			.placeholder(R.drawable.holder_avatar)
			.into(mImgAvatar);

		setRole();
		setRoomRole();
		setBadges();
		setSub();
		setPartnerStatus();
		mTxtName.setText(displayname);

		// When the target user is the room owner, the visit entry is hidden whatever the type is;
		// otherwise only type 1 hides it.
		if(!TextUtils.isEmpty(username)
			&& !TextUtils.isEmpty(streamer)
			&& username.equals(streamer)){
			mTxtVisit.setVisibility(View.GONE);
		}
		else {
			mTxtVisit.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
		}

		// Sending an emote needs a signed-in user and emote text; the send button posts it to chat
		// and closes the dialog.
		if(self != null && !TextUtils.isEmpty(emoteContent)){
			mSendChatroom.setVisibility(View.VISIBLE);
			mSendChatroom.setOnClickListener(v -> {
				sendEmote(emoteContent);
				dismiss();
			});
			// VIP-level emotes offer only sending; other levels may also be saved or banned.
			if(EmoteUtil.getEmoteLevel(emoteContent) != EmoteLevel.VIP_LEVEL) {

				checkMy();
				// The ban entry needs a non-null mRoomRole that the current user holds according
				// to UserUtil.
				if (mRoomRole != null && UserUtil.getInstance().hasRoomRole(mRoomRole)) {
					mBanEmote.setVisibility(View.VISIBLE);
					mBanEmote.setOnClickListener(v -> {
						banEmote(emoteContent);
						dismiss();
					});
					if (mRoomRole == RoomRole.MODERATOR) {
						// The streamer's channel being moderated is the channel the emote is
						// saved to.
						checkChannel(streamer);
					}
				}
			}
		}
		// Gifting needs canSub and a target other than the owner; for example, target "a" in owner
		// "b"'s room shows it, while target "b" does not.
		if(canSub
			&& !TextUtils.isEmpty(username)
			&& !TextUtils.isEmpty(streamer)
			&& !username.equals(streamer)){

			mGiftSub.setVisibility(View.VISIBLE);
			mGiftSub.setOnClickListener(v -> {
				dismiss();
				// The owner's channel goes under "username" and the target under "receiver", so
				// the subscription is bought in this room for the target user.
				SubPagerFragment fragment = new SubPagerFragment();
				Bundle bundle = new Bundle();
				bundle.putString("username",streamer);
				bundle.putString("displayname",streamerDisplay);
				bundle.putString("receiver",username);
				bundle.putString("receiverDisplay",displayname);
				bundle.putBoolean("isGiftSub",true);
				fragment.setArguments(bundle);
				fragment.show(mActivity.getSupportFragmentManager(),"Subscribe");
			});
		}

		// Runs after the visit and gift decisions, so it overrides them when either the sender or
		// the target has this fixed name.
		if(StringUtil.getString(sendUsername).equals("rechatbot")
			|| StringUtil.getString(username).equals("rechatbot")){
			mTxtVisit.setVisibility(View.GONE);
			mGiftSub.setVisibility(View.GONE);
		}

		// The result arrives asynchronously and only adds buttons, so the dialog is usable before
		// it returns.
		if (self != null)
			checkAction();
	}

	/**
	 * Visit posts a PlayEvent carrying the display name. Report and block act only when LiveVM
	 * still holds a long-pressed message; otherwise the dialog stays open and nothing happens.
	 */
	@OnClick({R.id.visit,R.id.report_btn,R.id.block_btn})
	public void onClick(View view) {
		if (view.getId() == R.id.visit) {
			PlayEvent playEvent = new PlayEvent(displayname);
			EventBus.getDefault().post(playEvent);
			dismiss();
		} else if (view.getId() == R.id.report_btn) {
			if(liveVM.getLongClickSCMessageItem() != null) {
				DaltaDorRouter.INSTANCE.openWeb(liveVM.createReportMsgUrl(), requireActivity());
				dismiss();
			}
		} else if (view.getId() == R.id.block_btn) {
			if(liveVM.getLongClickSCMessageItem() != null) {
				EventBus.getDefault().post(new ShieldUserEvent(liveVM.getUserName()));
				dismiss();
			}
		}
	}


	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Clearing the item stops a later dialog from reporting or blocking an old message.
		liveVM.setLongClickSCMessageItem(null);
	}

	/**
	 * Only STAFF, GUARDIAN and BOT draw an icon; any other role, or no role, leaves the view as
	 * the layout defines it.
	 */
	private void setRole() {
		Role role = (Role) getArguments().get("role");
		if(role == null) {
			return;
		}
		switch (role) {
			case STAFF:
				mImgRole.setVisibility(View.VISIBLE);
				mImgRole.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.role_staff));
				break;
			case GUARDIAN:
				mImgRole.setVisibility(View.VISIBLE);
				mImgRole.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.role_guardian));
				break;
			case BOT:
				mImgRole.setVisibility(View.VISIBLE);
				mImgRole.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.role_bot));
				break;

		}
	}

	/**
	 * Reads the "roomRole" argument, not mRoomRole; only OWNER and MODERATOR get an icon.
	 */
	private void setRoomRole() {
		RoomRole roomRole = (RoomRole) getArguments().get("roomRole");
		if(roomRole == null) {
			return;
		}
		switch (roomRole) {
			case OWNER:
				mImgRoomRole.setVisibility(View.VISIBLE);
				mImgRoomRole.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.role_streamer));
				break;
			case MODERATOR:
				mImgRoomRole.setVisibility(View.VISIBLE);
				mImgRoomRole.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.role_moderator));
				break;
		}
	}

	/**
	 * Both badge keys default to an empty string, so a missing badge is skipped. Any error,
	 * including from loading, is recorded to Crashlytics rather than thrown.
	 */
	private void setBadges() {
		try {
			String badge1 = getArguments().getString("badge1", "");
			String badge2 = getArguments().getString("badge2", "");
			if (!TextUtils.isEmpty(badge1)) {
				mImgBadge1.setVisibility(View.VISIBLE);
				loadingBadge(badge1, mImgBadge1);
			}
			if (!TextUtils.isEmpty(badge2)) {
				mImgBadge2.setVisibility(View.VISIBLE);
				loadingBadge(badge2, mImgBadge2);
			}
		} catch (Throwable e){
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * A URL ending in "svg" (for example ".../a.svg") is decoded into a PictureDrawable, and
	 * SvgSoftwareLayerSetter adjusts the view's layer for it. Any other URL loads as a normal
	 * image with full disk caching.
	 */
	private void loadingBadge(String code, ImageView imageView) {
		String url = AppSpUtil.getBadgeUrl(badgeListBean, code);
		if (url.endsWith("svg")) {
			Glide.with(imageView)
					.as(PictureDrawable.class)
					.listener(new SvgSoftwareLayerSetter())
					.load(url)
						.into(imageView);
		}
		else {
			Glide.with(imageView)
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(imageView);
		}
	}

	/**
	 * Runs only when "isSub" is true, and then it expects colour strings that Color.parseColor
	 * accepts, such as "#FF0000"; an unparsable string throws IllegalArgumentException.
	 */
	private void setSub() {
		boolean isSub = getArguments().getBoolean("isSub");
		if(isSub) {
			String badgeBg = getArguments().getString("badgeColor");
			String badgeContent = getArguments().getString("badgeText");
			String badgeFg = getArguments().getString("textColor");
			mTxtTag.setVisibility(View.VISIBLE);
			PaintDrawable bg = new PaintDrawable();
			// A 3dp corner radius is converted to pixels for the tag background.
			bg.setCornerRadius(ScreenUtil.dp2Px(3));
			bg.getPaint().setColor(Color.parseColor(badgeBg));
			mTxtTag.setBackground(bg);
			mTxtTag.setTextColor(Color.parseColor(badgeFg));
			mTxtTag.setText(badgeContent);

		}
	}

	/**
	 * A suspended global partner shows the verified icon rather than the global one.
	 */
	private void setPartnerStatus() {
		PartnerStatus partnerStatus = (PartnerStatus) getArguments().get("status");

		if(partnerStatus == null) {
			return;
		}
		switch (partnerStatus) {
			case GLOBAL_PARTNER:
				mImgVerified.setVisibility(View.VISIBLE);
				mImgVerified.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_global));
				break;
			case GLOBAL_PARTNER_SUSPENDED:
			case VERIFIED_PARTNER:
				mImgVerified.setVisibility(View.VISIBLE);
				mImgVerified.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_verified));
				break;
		}

	}

	/**
	 * Fire-and-forget: no callback is passed, so the dialog closes without knowing the result. A
	 * blank username sends nothing.
	 */
	private void addModerator() {

		if(!TextUtils.isEmpty(username)) {
			AddModMutation mutation = AddModMutation.builder()
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	private void removeModerator() {

		if(!TextUtils.isEmpty(username)) {
			RemoveModMutation mutation = RemoveModMutation.builder()
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	/**
	 * Room-scoped actions need both the owner and the target username; if either is empty, nothing
	 * is sent.
	 */
	private void timeoutUser() {

		if(!TextUtils.isEmpty(streamer) && !TextUtils.isEmpty(username)) {
			TimeoutSCUserMutation mutation = TimeoutSCUserMutation.builder()
					.streamer(streamer)
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	private void muteUser() {
		if(!TextUtils.isEmpty(streamer) && !TextUtils.isEmpty(username)) {
			MuteSCUserMutation mutation = MuteSCUserMutation.builder()
					.streamer(streamer)
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	private void unmuteUser() {
		if(!TextUtils.isEmpty(streamer) && !TextUtils.isEmpty(username)) {
			UnmuteSCUserMutation mutation = UnmuteSCUserMutation.builder()
					.streamer(streamer)
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	private void globalBanUser() {
		if(!TextUtils.isEmpty(streamer) && !TextUtils.isEmpty(username)) {
			SCGlobalBanUserMutation mutation = SCGlobalBanUserMutation.builder()
					.streamer(streamer)
					.username(username)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(null);
		}
	}

	/**
	 * A reply with no error posts SCMsgDeleteEvent with the message id so chat lists can drop it.
	 * Failures are ignored, and the callback is run through uiHandler. Nothing is sent without a
	 * streamer.
	 */
	private void deleteMsg(String id) {
		ApolloCall.Callback<DeleteSCMsgMutation.Data> callback= new ApolloCall.Callback<DeleteSCMsgMutation.Data>() {
			@Override
			public void onResponse(@Nonnull Response<DeleteSCMsgMutation.Data> response) {
				if(response.getData().chatDelete().err() != null) {
					return;
				}
				SCMsgDeleteEvent scMsgDeleteEvent = new SCMsgDeleteEvent(id);
				EventBus.getDefault().post(scMsgDeleteEvent);
			}

			@Override
			public void onFailure(@Nonnull ApolloException e) {
			}
		};

		if(!TextUtils.isEmpty(streamer)) {
			DeleteSCMsgMutation deleteSCMsgMutation = DeleteSCMsgMutation.builder()
					.streamer(streamer)
					.id(id)
					.build();
			ApiClient.getApolloClient(mActivity).mutate(deleteSCMsgMutation).enqueue(new ApolloCallback<>(callback, uiHandler));
		}
	}

	/**
	 * An empty streamer saves to the current user's own collection at mLevel, and the resulting
	 * event carries that level. Otherwise the emote goes to that streamer's channel, and the event
	 * carries the streamer name. A server error is shown through ErrorUtil and no event is posted.
	 */
	private void saveEmote(String emote, EmoteLevel mLevel, String streamer) {
		ApolloCall.Callback<SaveEmoteMutation.Data> callback= new ApolloCall.Callback<SaveEmoteMutation.Data>() {
			@Override
			public void onResponse(@Nonnull Response<SaveEmoteMutation.Data> response) {
				if(response.getData().saveEmote().err() != null) {
					ErrorFragment errorFragment = response.getData().saveEmote().err().fragments().errorFragment();
					ErrorUtil.showError(mActivity,errorFragment);
					return;
				}
				if(response.getData().saveEmote().emote() != null) {
					EmoteFragment emoteFragment = response.getData().saveEmote().emote().fragments().emoteFragment();
					if(TextUtils.isEmpty(streamer)) {
						EventBus.getDefault().post(new EmoteAddEvent(emoteFragment,mLevel));
					}
					else {
						EventBus.getDefault().post(new EmoteAddEvent(emoteFragment,streamer));
					}
				}
			}

			@Override
			public void onFailure(@Nonnull ApolloException e) {
			}
		};

		// The two inputs differ only in the streamer field, which is set only for the non-empty
		// case.
		SaveEmoteMutation mutation = TextUtils.isEmpty(streamer) ?
				SaveEmoteMutation.builder()
						.input(SaveEmoteInput.builder()
								.type(EmoteType.EMOTE)
								.level(EmoteUtil.getEmoteLevel(emote))
								.myLevel(mLevel)
								.name(EmoteUtil.getEmoteName(emote))
								.build())
						.build() :
				SaveEmoteMutation.builder()
						.input(SaveEmoteInput.builder()
								.type(EmoteType.EMOTE)
								.level(EmoteUtil.getEmoteLevel(emote))
								.myLevel(mLevel)
								.name(EmoteUtil.getEmoteName(emote))
								.streamer(streamer)
								.build())
						.build();
		ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(new ApolloCallback<>(callback, uiHandler));
	}

	/**
	 * Sends only when hosted by MainActivity, through its player's chat fragment; in any other
	 * host it does nothing.
	 */
	private void sendEmote(String emote) {
		if (mActivity instanceof MainActivity){
			((MainActivity) mActivity).getPlayerFragment().chatFragment.sendMessage(emote, null);
		}
	}

	private void banEmote(String emote){
		// Reads the owner again from the arguments under the same key that filled the streamer
		// field.
		String streamer = getArguments().getString("streamer");
		if(TextUtils.isEmpty(streamer)){
			return;
		}

		BanEmoteMutation emoteMutation = BanEmoteMutation.builder().emoteStr(emote).streamer(streamer).build();
		ApiClient.getApolloClient(mActivity).mutate(emoteMutation).enqueue(null);
	}

	/**
	 * true means the target is already a moderator, so the button removes them; false offers
	 * adding them.
	 */
	private void setModeration(boolean isModeration) {
		mTxtModerator.setVisibility(View.VISIBLE);
		if(isModeration) {
			mTxtModerator.setText(getString(R.string.Remove_moderator));
			mTxtModerator.setOnClickListener(v -> {
				removeModerator();
				dismiss();

			});
		}
		else {
			mTxtModerator.setText(getString(R.string.Set_moderator));
			mTxtModerator.setOnClickListener(v -> {
				addModerator();
				dismiss();

			});
		}
	}

	/**
	 * true means the target is currently muted, so the button unmutes; false mutes.
	 */
	private void setMute(boolean isMute) {
		mTxtMute.setVisibility(View.VISIBLE);
		if(isMute) {
			mTxtMute.setText(getString(R.string.Unmute));
			mTxtMute.setOnClickListener(v -> {
				unmuteUser();
				dismiss();
			});
		}
		else {
			mTxtMute.setText(getString(R.string.Mute));
			mTxtMute.setOnClickListener(v -> {
				muteUser();
				dismiss();

			});
		}
	}

	/**
	 * Shows nothing until the channel emote list has loaded. Only a partner streamer gets the
	 * add-to-channel entry, and only when the emote name is not already in that list.
	 */
	private void checkChannel(String streamer) {
		if(EmoteUtil.channelEmotes == null) {
			return;
		}
		boolean isPartner = getArguments().getBoolean("streamerPartner");
		if(isPartner) {
			String name = EmoteUtil.getEmoteName(emoteContent);
			if(EmoteUtil.channelEmotes.size() == 0 || !EmoteUtil.channelEmotes.contains(name)) {
				mAddChannel.setVisibility(View.VISIBLE);
				mAddChannel.setOnClickListener(v -> {
					saveEmote(emoteContent, EmoteLevel.CHANNEL_LEVEL, streamer);
					dismiss();
				});
			}
		}

	}

	/**
	 * A favourites list that has not loaded counts as not containing the emote, so the add entry
	 * still shows. The own-channel entry appears only for partner users.
	 */
	private void checkMy() {
		String name = EmoteUtil.getEmoteName(emoteContent);
		if(EmoteUtil.mFavorEmotes == null || !EmoteUtil.mFavorEmotes.contains(name)) {
			mAddFavor.setVisibility(View.VISIBLE);
			mAddFavor.setOnClickListener(v -> {
				saveEmote(emoteContent, EmoteLevel.USER_LEVEL, null);

				dismiss();
			});
		}
		if(UserUtil.getInstance().isPartner()) {
			if(EmoteUtil.mChannelEmotes == null || !EmoteUtil.mChannelEmotes.contains(name)) {
				mAddMyChannel.setVisibility(View.VISIBLE);
				mAddMyChannel.setOnClickListener(v -> {
					saveEmote(emoteContent, EmoteLevel.CHANNEL_LEVEL, null);
					dismiss();
				});
			}
		}
	}

	/**
	 * Asks the server which actions the viewer may take on this user in this room. isAdded guards
	 * against a reply that arrives after the dialog has closed. SETMODERATOR wins over
	 * REMOVEMODERATOR and BAN over UNBAN, so each toggle shows one label.
	 */
	private void checkAction() {
		ApolloCall.Callback<UserActionQuery.Data> callback= new ApolloCall.Callback<UserActionQuery.Data>() {
			@Override
			public void onResponse(@Nonnull Response<UserActionQuery.Data> response) {
				if(!isAdded()){
					return;
				}
				List<ChannelAction> actions = response.getData().user().allowedActionsIn();
				if(actions != null && actions.size() > 0) {
					if(actions.contains(ChannelAction.SETMODERATOR)) {
						setModeration(false);
					}
					else if(actions.contains(ChannelAction.REMOVEMODERATOR)) {
						setModeration(true);
					}

					if(actions.contains(ChannelAction.DELETE)) {
						// Delete is offered only when the launch arguments carry a message id.
						String id = getArguments().getString("messageId");
						if(!TextUtils.isEmpty(id)) {
							mTxtDelete.setVisibility(View.VISIBLE);
							mTxtDelete.setOnClickListener(v -> {
								deleteMsg(id);
								dismiss();
							});
						}
					}

					if(actions.contains(ChannelAction.SETTIMEOUT)) {
						mTxtTimeout.setVisibility(View.VISIBLE);
						mTxtTimeout.setOnClickListener(v -> {
							timeoutUser();
							dismiss();
						});
					}

					if(actions.contains(ChannelAction.BAN)) {
						setMute(false);
					}
					else if(actions.contains(ChannelAction.UNBAN)) {
						setMute(true);
					}

					if(actions.contains(ChannelAction.GLOBALBAN)) {
						mTxtGlobalBan.setVisibility(View.VISIBLE);
						// The display name is formatted into both the button text and the
						// confirmation prompt, and the global ban is sent only after the prompt is
						// confirmed.
						mTxtGlobalBan.setText(String.format(getString(R.string.global_ban), displayname));
						mTxtGlobalBan.setOnClickListener(v -> {
							DialogUtil.showDialog(
									mActivity,
									String.format(getString(R.string.global_ban_tip), displayname),
									getString(R.string.OK),
									(dialog, which) -> {
										globalBanUser();
										dismiss();
									});
							});
					}
				}
			}

			@Override
			public void onFailure(@Nonnull ApolloException e) {

			}

		};

		// The query is built from the username and streamer fields that initData filled.
		UserActionQuery query = UserActionQuery.builder()
				.username(username)
				.streamer(streamer)
				.build();

		ApiClient.getApolloClient(mActivity).query(query).enqueue(new ApolloCallback<>(callback, uiHandler));
	}

	@Override
	protected int initLayoutRes() {
		return R.layout.fragment_sc_option;
	}

}

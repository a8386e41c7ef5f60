/*
 * Binds live-stream chat items to four row layouts, turning each SCMessageItem into styled text
 * with an avatar, badge, role, subscriber and partner icons, and a tooltip on tap for each icon.
 * convert picks a binder by view type. The text, image and action binders reset the shared
 * spanMargin, let the badge and role helpers add the width of each icon they show, and then call
 * the four-argument setContent, which indents the first text line by that total. The ssb and
 * tooltip fields are shared across binds, so each bind rebuilds ssb and each tap closes the open
 * tooltip before showing a new one. Setters supply the badge catalog, top-list frames, streamer
 * and subscriber flags and the stream's user fragment, while the public list helpers find, merge
 * and remove rows.
 */
package io.daltador.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.emoji.text.EmojiCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import go.daltador.fragment.PostUserFragment;
import go.daltador.type.BadgeType;
import go.daltador.type.ChatType;
import go.daltador.type.DonationType;
import go.daltador.type.EmoteLevel;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.app.gift.GiftMessageHelper;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.fragment.SCEmojiFragment;
import io.daltador.live.utils.ChatUtils;
import io.daltador.svg.SvgSoftwareLayerSetter;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.DateUtils;
import io.daltador.util.EmoteUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LinkUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.URLImageParser;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;
import io.daltador.widget.text.CenterAlignImageSpan;
import io.daltador.widget.text.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

import static android.text.style.DynamicDrawableSpan.ALIGN_CENTER;

public class ChatMsgAdapter extends BaseMultiItemQuickAdapter<SCMessageItem, ChatMsgAdapter.ItemViewHolder> {

    /**
     * Host activity, cast once in the constructor. It serves as the fragment manager for the emoji
     * dialog, as the inflater and anchor context for tooltips, and as the Intent context for clip
     * playback.
     */
    private StreamBaseActivity mActivity;
    /**
     * Stream user fragment set through setUser. It supplies subscription settings; setSub and
     * setSubTest check it for null, but setTxtMsg reads it directly when a message's subLength is
     * 3 or more.
     */
    private PostUserFragment postUser;
    /**
     * Leading margin in pixels for the first line of a row's text. The text, image and action
     * binders reset it to 30dp, and each visible badge, role, room role, subscriber tag, partner
     * icon or time label adds its width before setContent reads it. Example: with the time label
     * off, one badge and a STAFF role, it ends at dp2Px(30) + dp2Px(24) + dp2Px(24).
     */
    private int spanMargin;
    /**
     * 8dp in pixels, computed once and used as the padding of image rows.
     */
    private int dp8;
    /**
     * Rebuilt by every binder before use. setContent inserts a direction mark into it in place, so
     * passing the same builder twice would add a second mark.
     */
    private SpannableStringBuilder ssb;
    /**
     * Source of avatar frames, passed to AppSpUtil.getAvatarFrameByUsername on each bind. The
     * frame returned must be non-null because setContent reads its resId.
     */
    TopListInfoBean topListInfoBean;
    /**
     * The single tooltip tracked by this adapter. Every tap handler closes it when it is shown and
     * then replaces it, so at most one tooltip opened through this field is visible at a time.
     */
    private ViewTooltip.TooltipView tooltip;
    private GifDrawable gif;

    /**
     * Badge catalog that turns badge names into image URLs and descriptions, and that feeds the
     * hasBadge check in setBadge2. The tap handler reads it at tap time, so a later
     * setBadgeListBean affects rows that are already bound.
     */
    BadgeListBean badgeListBean;

    /**
     * Read only by setOpMsg: when true, ban and unban rows always use the wording that names both
     * users.
     */
    boolean isStreamer = false;

    /**
     * When true, setActionMsg hides gifted-sub rows that do not involve the current user.
     */
    boolean isSub = false;

    public void setBadgeListBean(BadgeListBean badgeListBean) {
        this.badgeListBean = badgeListBean;
    }

    public void setIsStreamer(boolean isStreamer) {
        this.isStreamer = isStreamer;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    public void setTopListInfoBean(TopListInfoBean topListInfoBean) {
        this.topListInfoBean = topListInfoBean;
    }

    /**
     * The activity must be a StreamBaseActivity; any other Activity makes the cast throw
     * ClassCastException.
     */
    public ChatMsgAdapter(Activity activity) {
        super(new ArrayList<SCMessageItem>());
        this.mActivity = (StreamBaseActivity) activity;
        dp8 = ScreenUtil.dp2Px(8);
        // View types 0 to 3 map to the text, image, action and operation layouts; convert switches
        // on the same four numbers.
        addItemType(0, R.layout.item_chat_txt);
        addItemType(1, R.layout.item_chat_img);
        addItemType(2, R.layout.item_chat_action);
        addItemType(3, R.layout.item_chat_operation);

        // These child ids are registered with the base adapter, so long clicks on them reach its
        // child long-click listener instead of being handled here.
        addChildLongClickViewIds(R.id.txtChatRL);
        addChildLongClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.imgChatFL);
        addChildLongClickViewIds(R.id.actionChatFL);
        addChildLongClickViewIds(R.id.optChatFL);
    }

    @Override
    protected void convert(final ItemViewHolder helper, SCMessageItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                setTxtMsg(helper, item);
                break;
            case 1:
                setImgMsg(helper, item);
                break;
            case 2:
                setActionMsg(helper, item);
                break;
            case 3:
                setOpMsg(helper, item);
                break;
        }
    }

    /**
     * Binds rows that show an emote image: a MESSAGE whose text or emote field names an emote. The
     * avatar and name text are set through setContent before the image loads, and the icon helpers
     * run first so their widths are already in spanMargin.
     */
    private void setImgMsg(final ItemViewHolder helper, SCMessageItem item) {
        spanMargin = ScreenUtil.dp2Px(30);
        // When the "chat_show_time" preference is on, the time label is shown and its width,
        // measured as the text "88:88" in that view plus 6dp, is added so the text starts after
        // it.
        boolean check = SpUtil.getBoolean("chat_show_time",false);
        if (check) {
            if (helper.msgTimeTv != null) {
                helper.msgTimeTv.setVisibility(View.VISIBLE);
                spanMargin += ScreenUtil.getTextWidth(helper.msgTimeTv, "88:88") + ScreenUtil.dp2Px(6);
            }

        } else {
            helper.msgTimeTv.setVisibility(View.GONE);
        }
        // Only MESSAGE items are drawn here. Other types return with just the time label's
        // visibility set.
        if (item.type != ChatType.MESSAGE) return;
        final SCMessageItem.MsgBean msg = item.message;
        if (msg == null) {
            return;
        }
        // createdAt holds seconds and is scaled to milliseconds for formatting. A null createdAt
        // fails unboxing; the exception is caught and printed, and the label keeps its earlier
        // text.
        try {
            Long createdAtLong = msg.createdAt;
            String time = DateUtils.formatTime(createdAtLong * 1000);
            helper.msgTimeTv.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls must come before setContent, because each one adds its visible icon's width
        // to spanMargin, which setContent then reads.
        setBadge2(helper, msg.sender.getBadgesStr());
        setRole(helper, msg.role);
        setRoomRole(helper, msg.roomRole);
        setSub(helper, msg.subscribing);
        setPartnerStatus(helper, msg.sender.getPartnerStatus());

        String emoteName = null;
        // Text path: ssb holds only the display name, and the emote name comes from
        // EmoteUtil.getEmoteName(content). The background is first set to bg_chat with 8dp
        // padding, then kept only for VIP-level emotes and replaced by transparent otherwise; the
        // padding stays in both cases.
        if (!TextUtils.isEmpty(msg.content)) {
            ssb = new SpannableStringBuilder(msg.sender.getDisplayname());
            setContent(helper, msg.sender.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(msg.sender.getUsername(), topListInfoBean));
            emoteName = EmoteUtil.getEmoteName(msg.content);
            View rootLayout = helper.getView(R.id.root_layout);
            helper.setBackgroundResource(R.id.root_layout, R.drawable.bg_chat);
            rootLayout.setPadding(dp8, dp8, dp8, dp8);
            if (EmoteUtil.getEmoteLevel(msg.content) == EmoteLevel.VIP_LEVEL) {
                helper.setBackgroundResource(R.id.root_layout, R.drawable.bg_chat);
            } else {
                helper.setBackgroundResource(R.id.root_layout, R.color.transparent);
            }
        } else if (!TextUtils.isEmpty(msg.emote)) {
            ssb = new SpannableStringBuilder();

            SpannableString sssender = new SpannableString(msg.sender.getDisplayname() + " ");
            sssender.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador)), 0, msg.sender.getDisplayname().length(), 0);
            ssb.append(sssender);

            String strContent = getContext().getString(R.string.chat_emote_added);
            SpannableString ssContent = new SpannableString(strContent);
            ssContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light)), 0, strContent.length(), 0);
            ssb.append(ssContent);


            setContent(helper, msg.sender.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(msg.sender.getUsername(), topListInfoBean));
            // Emote
            emoteName = msg.emote;
        }

        // Nothing loads when neither path produced a name. Otherwise the view's layout size and
        // Glide's override both take the [width, height] pair from getEmoteSize, so the decoded
        // image matches the view. DATA caches the downloaded source on disk.
        if (!TextUtils.isEmpty(emoteName)) {
            int[] size = EmoteUtil.getEmoteSize(emoteName);
            ImageView emote = (ImageView) helper.getView(R.id.emote);
            ViewGroup.LayoutParams layoutParams = emote.getLayoutParams();
            layoutParams.width = size[0];
            layoutParams.height = size[1];
            emote.setLayoutParams(layoutParams);
            GlideApp.with(getContext())
                    .load(DaltaDorConstant.EMOTE_URL + emoteName)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(size[0], size[1])
                    .into(emote);
        }
    }

    /**
     * Binds text rows for MESSAGE and CLIP items. Other item types leave the row unchanged apart
     * from the time label, which is handled the same way as in setImgMsg.
     */
    private void setTxtMsg(ItemViewHolder helper, SCMessageItem item) {
        spanMargin = ScreenUtil.dp2Px(30);
        boolean check = SpUtil.getBoolean("chat_show_time",false);
        if (check) {
            if (helper.msgTimeTv != null) {
                helper.msgTimeTv.setVisibility(View.VISIBLE);
                spanMargin += ScreenUtil.getTextWidth(helper.msgTimeTv, "88:88") + ScreenUtil.dp2Px(6);
            }

        } else {
            helper.msgTimeTv.setVisibility(View.GONE);
        }
        switch (item.type) {
            case MESSAGE: {
                // 消息内容
                final SCMessageItem.MsgBean msg = item.message;
                if (msg == null) {
                    return;
                }
                UserBean userBean = msg.sender;
                // 勋章
                boolean isInner = setBadge2(helper, userBean.getBadgesStr());
                setRole(helper, msg.role);
                setRoomRole(helper, msg.roomRole);
                setSub(helper, msg.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                try {
                    Long createdAtLong = msg.createdAt;
                    String time = DateUtils.formatTime(createdAtLong * 1000);
                    helper.msgTimeTv.setText(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ssb = new SpannableStringBuilder();

                // Text
                Spannable textSSB = new SpannableString(userBean.getDisplayname() + ": ");
                // The span ends at the name's length + 1, so it covers the name and the colon but
                // not the trailing space. Example: "Ann" gives "Ann: ", colored over offsets 0 to
                // 4, which is "Ann:".
                textSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador_trans)), 0, userBean.getDisplayname().length() + 1, 0);
                // EmojiCompat processes the name only once its font has loaded. Before that the
                // raw text is appended, so emoji in names may show in the system style.
                if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    ssb.append(EmojiCompat.get().process(textSSB));

                } else {
                    ssb.append(textSSB);
                }


                SpannableString contentSSB = new SpannableString(msg.content);
                // Color order: a subscription length of 3 or more with a sub setting uses the
                // streak color, otherwise an inner badge uses blue, otherwise light. For example,
                // subLength 5 with a matching badge still gets the streak color. postUser is
                // dereferenced whenever subLength is 3 or more, so setUser must have been called
                // before such a message binds.
                if (msg.subLength >= 3 && postUser.subSetting() != null) {
                    contentSSB.setSpan(new ForegroundColorSpan(Color.parseColor(postUser.subSetting().streakTextColor())), 0, msg.content.length(), 0);
                } else if (isInner) {
                    contentSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 0, msg.content.length(), 0);
                } else {
                    contentSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light)), 0, msg.content.length(), 0);
                }

                //对emoji图片内容的解析
                try {
                    // msg.emojis holds (start, end) index pairs, so it needs an even size of at
                    // least 2. Each pair's indices are looked up in the list returned by
                    // ChatUtils.getContentCodePoints to get char offsets, and the substring up to
                    // and including the end offset becomes one emoji name. Pairs whose end exceeds
                    // the content length, or whose indices fall outside the lookup, are skipped.
                    // Example: pair (2, 5) with lookup entries 2→2 and 5→5 takes
                    // content.substring(2, 6).
                    if (msg.emojis.size() >= 2 && msg.emojis.size() % 2 == 0 && !TextUtils.isEmpty(msg.content)) {
                        Set<String> strings = new HashSet<>();
                        String emoji;
                        String content = msg.content;
                        List<Integer> contentCodePoints = ChatUtils.getContentCodePoints(content);
                        for (int i = 0; i < msg.emojis.size(); i += 2) {
                            if (content.length() < msg.emojis.get(i + 1) + 1) {
                                continue;
                            }
                            int emojiStart = msg.emojis.get(i);
                            int emojiEnd = msg.emojis.get(i + 1);
                            if (emojiStart >= contentCodePoints.size() || emojiEnd >= contentCodePoints.size()) {
                                continue;
                            }
                            emoji = content.substring(contentCodePoints.get(emojiStart), contentCodePoints.get(emojiEnd) + 1);
                            // Names are regex-quoted and deduplicated by the set. Joined with "|",
                            // they form one alternation, so every occurrence of any name in the
                            // content gets spans, not only the positions the pairs marked.
                            strings.add(Pattern.quote(emoji));
                        }
                        final Pattern pattern = Pattern.compile(TextUtils.join("|", strings));
                        Matcher matcher = pattern.matcher(msg.content);
                        while (matcher.find()) {
                            final String group = matcher.group();
                            String emojiUrl = DaltaDorConstant.EMOJI_URL + group;

                            // Each match gets a 28x24dp image loaded from EMOJI_URL + name,
                            // centered on the line, and a click span that opens SCEmojiFragment
                            // with that name under "emoji_name".
                            URLImageParser p = new URLImageParser((TextView) helper.getView(R.id.content), getContext(), ScreenUtil.dp2Px(28));
                            Drawable drawable = p.getDrawable(emojiUrl, false);
                            drawable.setBounds(0, 0, ScreenUtil.dp2Px(28), ScreenUtil.dp2Px(24));
                            contentSSB.setSpan(new CenterAlignImageSpan(drawable, ALIGN_CENTER), matcher.start(),
                                    matcher.end(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            contentSSB.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View v) {
                                    SCEmojiFragment fmEmoji = new SCEmojiFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("emoji_name", group);
                                    fmEmoji.setArguments(bundle);
                                    fmEmoji.show(mActivity.getSupportFragmentManager(), "StreamChat Emoji");
                                }
                            }, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                    }
                } catch (Exception e) {
                    // Failures go to Crashlytics and the log. Spans set before the failure stay on
                    // contentSSB, and the row still binds.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // This method never appends contentSSB to ssb itself, and setContent shows only
                // ssb, so the message text reaches the row only through LinkUtil.handleChatLink.
                LinkUtil.handleChatLink(mActivity, postUser, ssb, contentSSB, helper, item);
                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(msg.sender.getUsername(), topListInfoBean));
                // Clears a click listener that a recycled CLIP row may have left on the content
                // view.
                helper.getView(R.id.content).setOnClickListener(null);
                break;
            }
            // Clip rows format just_made_clip with the sender's name and the "here" word. The name
            // is colored from offset 0, and the "here" word is found by indexOf and colored as a
            // link. Tapping the content sets DaltaDorApp.startNew and opens ClipPlayActivity as a
            // single clip, with clip.url passed as clipID.
            case CLIP: {
                final SCMessageItem.ClipBean clip = item.clip;
                if (clip == null)
                    return;
                final UserBean userBean = clip.sender;
                // 勋章
                setBadge2(helper, userBean.getBadgesStr());
                setRole(helper, clip.role);
                setRoomRole(helper, clip.roomRole);
                setSub(helper, clip.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // 消息内容
                ssb = new SpannableStringBuilder();
                // Text
                String strHere = getContext().getString(R.string.here);
                String strContent = String.format(getContext().getString(R.string.just_made_clip), userBean.getDisplayname(), strHere);
                SpannableString ssContent = new SpannableString(strContent);
                ssContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador_trans)), 0, userBean.getDisplayname().length(), 0);
                int index = strContent.indexOf(strHere);
                ssContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.link)), index, index + strHere.length(), 0);
                ssb.append(ssContent);
                helper.getView(R.id.content).setOnClickListener(v -> {
                    DaltaDorApp.startNew = true;
                    Intent i = new Intent(mActivity, ClipPlayActivity.class);
                    i.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP);
                    i.putExtra("clipID", clip.url);
                    getContext().startActivity(i);
                });

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(clip.sender.getUsername(), topListInfoBean));
                break;
            }
        }
    }

    /**
     * Binds event rows such as gifts, follows, subscriptions, hosting and chest value. spanMargin
     * resets to 30dp and no time label is measured here. Each case takes its bean, returns when
     * the bean is null, sets the icons, builds one localized string and calls setContent.
     */
    private void setActionMsg(ItemViewHolder helper, SCMessageItem item) {
        spanMargin = ScreenUtil.dp2Px(30);
        UserBean userBean;
        UserBean currentUser = UserUtil.getInstance().getUser();
        // The row is made visible first because GIFTSUB and GIFTSUBRECEIVE can hide it, and the
        // holder is reused across items.
        helper.setGone(R.id.actionChatFL, false);
        switch (item.type) {
            case GIFT: {
                final SCMessageItem.GiftBean gift = item.gift;
                if (gift == null) return;
                userBean = gift.sender;
                setBadge2(helper, userBean.getBadgesStr());
                setRole(helper, gift.role);
                setRoomRole(helper, gift.roomRole);
                setSub(helper, gift.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                ssb = GiftMessageHelper.createGiftDisplayMessage(this, helper, getContext(), userBean, gift);
                if (ssb == null) {
                    break;
                }
                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));

                break;
            }
            case FOLLOW: {
                // Non-gift events hide the gift image and gift message views; only the GIFT case
                // leaves them as they are.
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.FollowBean follow = item.follow;
                if (follow == null) {
                    return;

                }
                userBean = follow.sender;
                // Passing an empty list makes setBadge2 clear the badge views and add no width, so
                // follower badges are not shown on event rows.
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, follow.role);
                setRoomRole(helper, follow.roomRole);
                setSub(helper, follow.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strJustFollow = String.format(getContext().getString(R.string.just_follow), userBean.getDisplayname());
                ssb = new SpannableStringBuilder(strJustFollow);

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case SUBSCRIPTION: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.SubscriptionBean subscription = item.subscription;
                if (subscription == null) {
                    return;

                }
                userBean = subscription.sender;
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, subscription.role);
                setRoomRole(helper, subscription.roomRole);
                setSub(helper, subscription.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strJustSub = "";
                // Month 0 uses the monthly wording, 1 the singular form with a literal 1, and any
                // other value the plural form with the count; for example, month 3 formats
                // just_subscribe_months with 3.
                if (subscription.month == 0) {
                    strJustSub = String.format(getContext().getString(R.string.just_subscribe_monthly), userBean.getDisplayname());
                    ssb = new SpannableStringBuilder(strJustSub);
                } else if (subscription.month == 1) {
                    strJustSub = String.format(getContext().getString(R.string.just_subscribe_month), userBean.getDisplayname(), 1);
                    ssb = new SpannableStringBuilder(strJustSub);
                } else {
                    strJustSub = String.format(getContext().getString(R.string.just_subscribe_months), userBean.getDisplayname(), subscription.month);
                    ssb = new SpannableStringBuilder(strJustSub);
                }

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case EXTENDSUB: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.ResubBean reSub = item.resub;
                if (reSub == null) return;
                userBean = reSub.sender;
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, reSub.role);
                setRoomRole(helper, reSub.roomRole);
                setSub(helper, reSub.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // 消息内容
                String strReSubed = "";
                // Only month 1 takes the singular resource. Both forms receive the name, month and
                // length in that order.
                if (reSub.month == 1) {
                    strReSubed = String.format(getContext().getString(R.string.just_resub_month), userBean.getDisplayname(), reSub.month, reSub.length);
                    ssb = new SpannableStringBuilder(strReSubed);
                } else {
                    strReSubed = String.format(getContext().getString(R.string.just_resub_months), userBean.getDisplayname(), reSub.month, reSub.length);
                    ssb = new SpannableStringBuilder(strReSubed);
                }

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case SUBSTREAK: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.SubStreakBean subStreak = item.subStreak;
                if (subStreak == null) return;
                userBean = subStreak.sender;
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, subStreak.role);
                setRoomRole(helper, subStreak.roomRole);
                setSub(helper, subStreak.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strJustBecome = String.format(getContext().getString(R.string.is_sub_streak), userBean.getDisplayname(), subStreak.length);
                ssb = new SpannableStringBuilder(strJustBecome);

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case GIFTSUB: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.GiftSubBean giftSub = item.giftSub;
                if (giftSub == null) return;

                userBean = giftSub.sender;

                // The row is hidden only when a user is logged in, isSub is true, and the current
                // user is neither the sender (by username or display name) nor the receiver.
                // Objects.equals allows a null receiver. Both ifs lack braces, so setGone runs
                // only when both conditions hold.
                if (currentUser != null && !userBean.getUsername().equals(currentUser.getUsername()) && !Objects.equals(giftSub.receiver, currentUser.getDisplayname()) && !userBean.getDisplayname().equals(currentUser.getDisplayname()))
                    if (isSub)
                        helper.setGone(R.id.actionChatFL, true);
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, giftSub.role);
                setRoomRole(helper, giftSub.roomRole);
                setSub(helper, giftSub.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strGiftedSub = "";
                // An empty or null receiver selects the wording with the gift count; otherwise the
                // receiver is named.
                if (TextUtils.isEmpty(giftSub.receiver)) {
                    strGiftedSub = String.format(getContext().getString(R.string.gifted_sub), userBean.getDisplayname(), giftSub.count);
                    ssb = new SpannableStringBuilder(strGiftedSub);
                } else {
                    strGiftedSub = String.format(getContext().getString(R.string.gifted_sub_to), userBean.getDisplayname(), giftSub.receiver);
                    ssb = new SpannableStringBuilder(strGiftedSub);
                }
                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case GIFTSUBRECEIVE: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.GiftSubReceiveBean giftReceiveSub = item.giftSubReceive;
                if (giftReceiveSub == null) return;
                userBean = giftReceiveSub.sender;
                // Same hiding rule as GIFTSUB, with the gifter in place of the receiver. The
                // gifter is compared with equals, so it must be non-null once a user is logged in
                // and the usernames differ.
                if (currentUser != null && !giftReceiveSub.sender.getUsername().equals(currentUser.getUsername()) && !giftReceiveSub.gifter.equals(currentUser.getDisplayname()) && !userBean.getDisplayname().equals(currentUser.getDisplayname()))
                    if (isSub)
                        helper.setGone(R.id.actionChatFL, true);
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, giftReceiveSub.role);
                setRoomRole(helper, giftReceiveSub.roomRole);
                setSub(helper, giftReceiveSub.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // 消息内容
                String strJustReceiveSub = String.format(getContext().getString(R.string.just_received_sub), userBean.getDisplayname(), giftReceiveSub.gifter);
                ssb = new SpannableStringBuilder(strJustReceiveSub);

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case HOST: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.HostBean host = item.host;
                if (host == null) return;
                userBean = host.sender;
                // 勋章
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, host.role);
                setRoomRole(helper, host.roomRole);
                setSub(helper, host.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strHosting = String.format(getContext().getString(R.string.hosting), userBean.getDisplayname(), host.viewer, host.streamerDisplay);
                ssb = new SpannableStringBuilder(strHosting);

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
            case TCVALUE: {
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.ChestBean chest = item.chest;
                if (chest == null) return;
                userBean = chest.sender;
                // 勋章
                setBadge2(helper, new ArrayList<String>());
                setRole(helper, chest.role);
                setRoomRole(helper, chest.roomRole);
                setSub(helper, chest.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // 消息内容
                String strChestValueAdded = String.format(getContext().getString(R.string.chest_value_added), userBean.getDisplayname(), chest.amount);
                ssb = new SpannableStringBuilder(strChestValueAdded);

                setContent(helper, userBean.getAvatar(), ssb, AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));
                break;
            }
        }
    }

    /**
     * Binds moderation notices as plain text in the content view, with no avatar, icons or
     * spanMargin. Each case returns when its bean is null.
     */
    private void setOpMsg(ItemViewHolder helper, SCMessageItem item) {
        switch (item.type) {
            case TIMEOUT: {
                final SCMessageItem.TimeoutBean timeout = item.timeout;
                if (timeout == null) {
                    return;
                }
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_timeout), timeout.sender.getDisplayname(), timeout.minute));
                break;
            }
            case BAN: {
                final SCMessageItem.BanBean ban = item.ban;
                if (ban == null) {
                    return;
                }
                // A streamer always sees the form naming both users. A viewer sees the self form
                // when the logged-in username matches ban.sender, and the named form otherwise.
                if (isStreamer) {
                    helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_muted_by), ban.sender.getDisplayname(), ban.byDisplayName));

                } else {
                    if (UserUtil.getInstance().getUser() != null && UserUtil.getInstance().getUser().getUsername().equals(ban.sender.getUsername())) {
                        helper.setText(R.id.content, getContext().getString(R.string.chat_muted_self));
                    } else {
                        helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_muted_by), ban.sender.getDisplayname(), ban.byDisplayName));
                    }
                }

                break;
            }
            case UNBAN: {
                final SCMessageItem.UnBanBean unBan = item.unBan;
                if (unBan == null) {
                    return;
                }
                // Mirrors BAN: streamer gets the named form, and a viewer who is unBan.sender gets
                // the self form.
                if (isStreamer) {
                    helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_unmuted_by), unBan.sender.getDisplayname(), unBan.byDisplayName));

                } else {
                    if (UserUtil.getInstance().getUser() != null && UserUtil.getInstance().getUser().getUsername().equals(unBan.sender.getUsername())) {
                        helper.setText(R.id.content, getContext().getString(R.string.chat_unmuted_self));
                    } else {
                        helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_unmuted_by), unBan.sender.getDisplayname(), unBan.byDisplayName));
                    }
                }
                break;
            }

            case MOD: {
                final SCMessageItem.ModBean mod = item.mod;
                if (mod == null) {
                    return;
                }
                // mod.add picks between the added and removed wording; both name the sender.
                helper.setText(R.id.content, mod.add ? String.format(getContext().getString(R.string.chat_mod_added), mod.sender.getDisplayname()) : String.format(getContext().getString(R.string.chat_mod_removed), mod.sender.getDisplayname()));
                break;
            }
        }
    }

    /**
     * Loads through a Glide future and waits on get(), which blocks the calling thread until the
     * load ends, so it belongs off the main thread. It prints the error and returns null on
     * ExecutionException or InterruptedException.
     */
    public Drawable getDrawableGlide(String imageURL) {
        Drawable drawable;

        try {
            drawable = Glide.with(getContext())
                    .load(imageURL)
                    .submit()
                    .get();

            return drawable;
        } catch (final ExecutionException e) {
            e.printStackTrace();
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends a 24dp avatar image drawn over two spaces, then two plain spaces as a gap.
     * URLImageParser supplies the drawable, called with true here and with false for chat emojis.
     */
    private void setAvatarTest(TextView textView, final SpannableStringBuilder ssb, String url) {
        SpannableString sSSB = new SpannableString("  ");
        URLImageParser p = new URLImageParser(textView, getContext(), ScreenUtil.dp2Px(24));
        Drawable drawable = p.getDrawable(url, true);
        drawable.setBounds(0, 0, ScreenUtil.dp2Px(24), ScreenUtil.dp2Px(24));
        sSSB.setSpan(new CenterAlignImageSpan(drawable, ALIGN_CENTER), 0, sSSB.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(sSSB);

        // Insert light space
        Spannable blankSSB = new SpannableString("  ");
        ssb.append(blankSSB);
    }

    /**
     * Appends an inline icon for FOUNDING_MEMBER and ENGAGEMENT_BADGE, each drawn as a 20dp image
     * over two spaces with a tooltip click span, followed by a space; other types are skipped. It
     * returns true when at least one of these two appears, and false for null or empty input.
     * Example: [ENGAGEMENT_BADGE, another type] appends one icon and returns true.
     */
    private boolean setBadgeTest(final SpannableStringBuilder ssb, List<BadgeType> badges) {
        if (badges == null || badges.size() == 0) {
            return false;
        } else {
            boolean isInner = false;
            for (BadgeType type : badges) {
                switch (type) {
                    case FOUNDING_MEMBER: {
                        isInner = true;
                        SpannableString ssBadge = new SpannableString("  ");
                        Drawable badgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_lino_circle);
                        badgeDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                        ssBadge.setSpan(new CenterAlignImageSpan(badgeDrawable, ALIGN_CENTER), 0, ssBadge.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssBadge.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                showToolTips(view, getContext().getString(R.string.badge_lino));
                            }
                        }, 0, ssBadge.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.append(ssBadge);
                        ssb.append(" ");
                        break;
                    }

                    case ENGAGEMENT_BADGE: {
                        isInner = true;

                        SpannableString ssBadge = new SpannableString("  ");
                        Drawable badgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_warrior);
                        badgeDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                        ssBadge.setSpan(new CenterAlignImageSpan(badgeDrawable, ALIGN_CENTER), 0, ssBadge.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssBadge.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                showToolTips(view, getContext().getString(R.string.badge_warrior));
                            }
                        }, 0, ssBadge.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.append(ssBadge);
                        ssb.append(" ");
                        break;
                    }
                }
            }
            return isInner;
        }
    }

    /**
     * Inline form of setRole. Roles other than STAFF, GUARDIAN and BOT leave roleDrawable null, so
     * nothing is appended. A null role throws NullPointerException at the switch.
     */
    private void setRoleTest(SpannableStringBuilder ssb, Role role) {
        SpannableString ssRole = new SpannableString("  ");
        Drawable roleDrawable = null;
        switch (role) {
            case STAFF:
                roleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.role_staff);
                roleDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                ssRole.setSpan(new CenterAlignImageSpan(roleDrawable, ALIGN_CENTER), 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssRole.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.role_staff));
                    }
                }, 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case GUARDIAN:
                roleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.role_guardian);
                roleDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                ssRole.setSpan(new CenterAlignImageSpan(roleDrawable, ALIGN_CENTER), 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssRole.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.role_guardian));
                    }
                }, 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case BOT:
                roleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.role_bot);
                roleDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                ssRole.setSpan(new CenterAlignImageSpan(roleDrawable, ALIGN_CENTER), 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssRole.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.role_bot));
                    }
                }, 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }

        if (roleDrawable != null) {
            ssb.append(ssRole);
            ssb.append(" ");
        }
    }

    /**
     * Inline form of setRoomRole for OWNER and MODERATOR. Unlike the other inline helpers, it
     * appends the icon without a trailing space.
     */
    private void setRoomRoleTest(SpannableStringBuilder ssb, RoomRole roomRole) {
        SpannableString ssRole = new SpannableString("  ");
        Drawable roleDrawable = null;
        switch (roomRole) {
            case OWNER:
                roleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.role_streamer);
                roleDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                ssRole.setSpan(new CenterAlignImageSpan(roleDrawable, ALIGN_CENTER), 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssRole.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.role_owner));
                    }
                }, 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case MODERATOR:
                roleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.role_moderator);
                roleDrawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                ssRole.setSpan(new CenterAlignImageSpan(roleDrawable, ALIGN_CENTER), 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssRole.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.role_moderator));
                    }
                }, 0, ssRole.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }

        if (roleDrawable != null) {
            ssb.append(ssRole);
        }
    }

    /**
     * Inline subscriber label: the badge text gets a RoundedBackgroundSpan in the badge and text
     * colors, with margin passed through, plus a tooltip click span. Nothing is appended when
     * postUser is null, subscriptions are unavailable, there is no setting, or the sender is not
     * subscribing.
     */
    private void setSubTest(SpannableStringBuilder ssb, boolean isSubscribing, float margin) {
        if (postUser == null) return;
        if (postUser.canSubscribe() && postUser.subSetting() != null && isSubscribing) {
            SpannableString ssSub = new SpannableString(postUser.subSetting().badgeText());
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setCornerRadius(ScreenUtil.dp2Px(3));
            paintDrawable.getPaint().setColor(Color.parseColor(postUser.subSetting().badgeColor()));
            int badgeBackColor = Color.parseColor(postUser.subSetting().badgeColor());
            int badgeTextColor = Color.parseColor(postUser.subSetting().textColor());
            ssSub.setSpan(new RoundedBackgroundSpan(badgeBackColor, badgeTextColor, margin), 0, ssSub.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssSub.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    showToolTips(view, getContext().getString(R.string.Subscriber));
                }
            }, 0, ssSub.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(ssSub);
            ssb.append(" ");
        }
    }

    /**
     * Inline partner icon at 16dp: GLOBAL_PARTNER shows the global icon, while VERIFIED_PARTNER
     * and GLOBAL_PARTNER_SUSPENDED share the verified icon. A null status throws at the switch.
     */
    private void setPartnerStatusTest(SpannableStringBuilder ssb, PartnerStatus partnerStatus) {
        SpannableString ssPartner = new SpannableString("  ");
        Drawable ssDrawable = null;
        switch (partnerStatus) {
            case GLOBAL_PARTNER:
                ssDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_global);
                ssDrawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                ssPartner.setSpan(new CenterAlignImageSpan(ssDrawable, ALIGN_CENTER), 0, ssPartner.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssPartner.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.global_partner));
                    }
                }, 0, ssPartner.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case VERIFIED_PARTNER:
            case GLOBAL_PARTNER_SUSPENDED:
                ssDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_verified);
                ssDrawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                ssPartner.setSpan(new CenterAlignImageSpan(ssDrawable, ALIGN_CENTER), 0, ssPartner.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssPartner.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showToolTips(view, getContext().getString(R.string.verified_partner));
                    }
                }, 0, ssPartner.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        if (ssDrawable != null) {
            ssb.append(ssPartner);
            ssb.append(" ");
        }
    }

    /**
     * Inflates one badge view per name into parentView and adds 24dp to spanMargin for it. The tap
     * handler looks up the description at tap time and shows a tooltip only when the description
     * is non-empty.
     */
    private void loadingBadge(String name, LinearLayout parentView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.badge_layout, null);
        ImageView mImageIV = view.findViewById(R.id.imageIV);
        mImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tooltip != null && tooltip.isShown())
                    tooltip.close();
                String badgeUDesc = AppSpUtil.getBadgeUDesc(badgeListBean, name);
                if (!TextUtils.isEmpty(badgeUDesc)) {
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(badgeUDesc);
                    tooltip = ViewTooltip.on(mActivity, mImageIV)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                }
            }
        });
        String badgeUrl = AppSpUtil.getBadgeUrl(badgeListBean, name);
        // A URL ending in "svg" is decoded as a PictureDrawable, with SvgSoftwareLayerSetter as
        // the listener. Any other URL takes the normal load with both source and result cached on
        // disk.
        if (badgeUrl.endsWith("svg")) {
            Glide.with(getContext())
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(badgeUrl)
                    .into(mImageIV);
        } else {
            Glide.with(getContext())
                    .load(badgeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageIV);
        }
        spanMargin += ScreenUtil.dp2Px(24);
        parentView.addView(view);
    }

    /**
     * Clears earlier badge views first because holders are reused. Null or empty input leaves the
     * layout empty and returns false. Otherwise it returns AppSpUtil.hasBadge and adds one view,
     * and 24dp, per name, duplicates included.
     */
    private boolean setBadge2(ItemViewHolder viewHolder, List<String> badges) {
        boolean isInner = false;
        LinearLayout badgeLayout = viewHolder.getView(R.id.badgeLayout);
        badgeLayout.removeAllViews();
        if (badges == null || badges.size() == 0) {

        } else {
            isInner = AppSpUtil.hasBadge(badgeListBean, badges);
            for (String badge : badges) {
                loadingBadge(badge, badgeLayout);
            }
        }
        return isInner;
    }

    /**
     * STAFF, GUARDIAN and BOT show their icon, add 24dp to spanMargin and set a tooltip tap
     * handler. Any other role hides the view and clears its image. A null role throws
     * NullPointerException at the switch.
     */
    private void setRole(ItemViewHolder helper, Role role) {
        switch (role) {
            case STAFF:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_staff);
                spanMargin += ScreenUtil.dp2Px(24);
                helper.mImgRole.setOnClickListener(view -> {
                    if (tooltip != null && tooltip.isShown())
                        tooltip.close();
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(mActivity.getString(R.string.role_staff));
                    tooltip = ViewTooltip.on(mActivity, view)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                });
                break;
            case GUARDIAN:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_guardian);
                spanMargin += ScreenUtil.dp2Px(24);
                helper.mImgRole.setOnClickListener(view -> {
                    if (tooltip != null && tooltip.isShown())
                        tooltip.close();
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(mActivity.getString(R.string.role_guardian));
                    tooltip = ViewTooltip.on(mActivity, view)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                });
                break;
            case BOT:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_bot);
                spanMargin += ScreenUtil.dp2Px(24);
                helper.mImgRole.setOnClickListener(view -> {
                    if (tooltip != null && tooltip.isShown())
                        tooltip.close();
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(mActivity.getString(R.string.role_bot));
                    tooltip = ViewTooltip.on(mActivity, view)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                });
                break;
            default:
                helper.setGone(R.id.role, true);
                helper.setImageDrawable(R.id.role, null);
                break;
        }

    }

    /**
     * OWNER and MODERATOR show their icon, add 24dp and set a tooltip handler; other values hide
     * and clear the view. A null value throws at the switch.
     */
    private void setRoomRole(ItemViewHolder helper, RoomRole roomRole) {
        switch (roomRole) {
            case OWNER:
                helper.setGone(R.id.room_role, false);
                helper.setImageResource(R.id.room_role, R.drawable.role_streamer);
                spanMargin += ScreenUtil.dp2Px(24);
                helper.mImgRoomRole.setOnClickListener(view -> {
                    if (tooltip != null && tooltip.isShown())
                        tooltip.close();
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(mActivity.getString(R.string.role_owner));
                    tooltip = ViewTooltip.on(mActivity, view)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                });
                break;
            case MODERATOR:
                helper.setGone(R.id.room_role, false);
                helper.setImageResource(R.id.room_role, R.drawable.role_moderator);
                spanMargin += ScreenUtil.dp2Px(24);
                helper.mImgRoomRole.setOnClickListener(view -> {
                    if (tooltip != null && tooltip.isShown())
                        tooltip.close();
                    View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                    TextView tip = tips.findViewById(R.id.tips);
                    tip.setText(mActivity.getString(R.string.role_moderator));
                    tooltip = ViewTooltip.on(mActivity, view)
                            .autoHide(true, 1500)
                            .clickToHide(true)
                            .corner(ScreenUtil.dp2Px(4))
                            .position(ViewTooltip.Position.TOP)
                            .customView(tips)
                            .withShadow(false)
                            .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                            .show();
                });
                break;
            default:
                helper.setGone(R.id.room_role, true);
                helper.setImageDrawable(R.id.room_role, null);
                break ;
        }

    }
    /**
     * The tag shows only when postUser is set, subscriptions are available, a sub setting exists
     * and the sender is subscribing. Its rounded 3dp background uses badgeColor, and its text
     * color and label come from the setting. Color.parseColor throws IllegalArgumentException for
     * a color string it cannot parse.
     */
    private void setSub(ItemViewHolder helper, boolean isSubscribing) {
        if (postUser != null && postUser.canSubscribe() && postUser.subSetting() != null && isSubscribing) {
            helper.setGone(R.id.tag, false);
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setCornerRadius(ScreenUtil.dp2Px(3));
            paintDrawable.getPaint().setColor(Color.parseColor(postUser.subSetting().badgeColor()));
            helper.mTxtTag.setBackground(paintDrawable);
            helper.setTextColor(R.id.tag, Color.parseColor(postUser.subSetting().textColor()));
            helper.setText(R.id.tag, postUser.subSetting().badgeText());
            helper.mTxtTag.setOnClickListener(view -> {
                if (tooltip != null && tooltip.isShown())
                    tooltip.close();
                View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                TextView tip = tips.findViewById(R.id.tips);
                tip.setText(mActivity.getString(R.string.Subscriber));
                tooltip = ViewTooltip.on(mActivity, view)
                        .autoHide(true, 1500)
                        .clickToHide(true)
                        .corner(ScreenUtil.dp2Px(4))
                        .position(ViewTooltip.Position.TOP)
                        .customView(tips)
                        .withShadow(false)
                        .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                        .show();
            });
            if (helper.mTxtContent != null) {
                // The label width is measured with the content view's paint, not the tag's, and
                // 14dp is added to it.
                spanMargin += ScreenUtil.getTextWidth(helper.mTxtContent, postUser.subSetting().badgeText()) + ScreenUtil.dp2Px(14);
            }
        } else {
            helper.setGone(R.id.tag, true);
        }
    }

    /**
     * GLOBAL_PARTNER shows the global icon, while VERIFIED_PARTNER and GLOBAL_PARTNER_SUSPENDED
     * share the verified icon; each adds 20dp. Because the checks use ==, any other status,
     * including null, hides the view and clears its image.
     */
    private void setPartnerStatus(ItemViewHolder helper, PartnerStatus partnerStatus) {
        if (partnerStatus == PartnerStatus.GLOBAL_PARTNER) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_global);
            helper.mVerified.setOnClickListener(view -> {
                if (tooltip != null && tooltip.isShown())
                    tooltip.close();
                View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                TextView tip = tips.findViewById(R.id.tips);
                tip.setText(mActivity.getString(R.string.global_partner));
                tooltip = ViewTooltip.on(mActivity, view)
                        .autoHide(true, 1500)
                        .clickToHide(true)
                        .corner(ScreenUtil.dp2Px(4))
                        .position(ViewTooltip.Position.TOP)
                        .customView(tips)
                        .withShadow(false)
                        .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                        .show();
            });
            spanMargin += ScreenUtil.dp2Px(20);
        } else if (partnerStatus == PartnerStatus.VERIFIED_PARTNER || partnerStatus == PartnerStatus.GLOBAL_PARTNER_SUSPENDED) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_verified);
            helper.mVerified.setOnClickListener(view -> {
                if (tooltip != null && tooltip.isShown())
                    tooltip.close();
                View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                TextView tip = tips.findViewById(R.id.tips);
                tip.setText(mActivity.getString(R.string.verified_partner));
                tooltip = ViewTooltip.on(mActivity, view)
                        .autoHide(true, 1500)
                        .clickToHide(true)
                        .corner(ScreenUtil.dp2Px(4))
                        .position(ViewTooltip.Position.TOP)
                        .customView(tips)
                        .withShadow(false)
                        .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                        .show();
            });
            spanMargin += ScreenUtil.dp2Px(20);
        } else {
            helper.setGone(R.id.verified, true);
            helper.setImageDrawable(R.id.verified, null);
        }
    }

    /**
     * Sets the text with a first-line margin of 0 and 30dp for the following lines; the avatar and
     * icon views are not touched.
     */
    private void setContent(BaseViewHolder holder, SpannableStringBuilder ssb) {
        SpannableStringBuilder contentBuilder;

        // The mark at offset 0 fixes the paragraph's direction to the locale's; without it, the
        // first strong character, such as a name in Arabic script in a left-to-right UI, would
        // decide. The insert shifts every existing span by one position.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            contentBuilder = ssb.insert(0, "\u200F"); // RLM: start of a right-to-left text chunk
        } else {
            contentBuilder = ssb.insert(0, "\u200E"); // LRM: start of a left-to-right text chunk
        }

        contentBuilder.setSpan(new LeadingMarginSpan.Standard(0, ScreenUtil.dp2Px(30)), 0, contentBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.content, contentBuilder);
    }

    /**
     * avatarFrameInfo must be non-null. A non-zero resId shows the framed avatar layout, loads the
     * picture into avatar2 and sets a tooltip on it. In that case the plain avatar becomes
     * INVISIBLE, keeping its space, while in the other branch the frame layout becomes GONE. Both
     * branches load the mini-resized avatar URL with a placeholder.
     */
    private void setContent(BaseViewHolder holder, String url, SpannableStringBuilder ssb, final TopListAvatarFrameInfo avatarFrameInfo) {
        RelativeLayout avatarFrameLayout = holder.getView(R.id.avatarFrameLayout);
        ImageView avatarFrameIV = holder.getView(R.id.avatarFrameIv);
        ImageView avatar2IV = holder.getView(R.id.avatar2);
        ImageView avatarIV = holder.getView(R.id.avatar);
        if (avatarFrameInfo.resId != 0) {
            avatar2IV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppBusinessUtil.showToolTips(view, avatarFrameInfo.isStreamer, mActivity);
                }
            });
            avatarFrameLayout.setVisibility(View.VISIBLE);
            avatarIV.setVisibility(View.INVISIBLE);

            GlideApp.with(getContext())
                    .load(ImageUtil.SIHResize(url, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into(avatar2IV);
            avatarFrameIV.setImageResource(avatarFrameInfo.resId);
        } else {
            avatarIV.setVisibility(View.VISIBLE);
            avatarFrameLayout.setVisibility(View.GONE);
            GlideApp.with(getContext())
                    .load(ImageUtil.SIHResize(url, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into((ImageView) holder.getView(R.id.avatar));
        }
        SpannableStringBuilder contentBuilder;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            contentBuilder = ssb.insert(0, "\u200F"); // RLM: start of a right-to-left text chunk
        } else {
            contentBuilder = ssb.insert(0, "\u200E"); // LRM: start of a left-to-right text chunk
        }
        // The first line is indented by the spanMargin the icon helpers accumulated, and the
        // wrapped lines by 30dp.
        contentBuilder.setSpan(new LeadingMarginSpan.Standard(spanMargin, ScreenUtil.dp2Px(30)), 0, contentBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.content, contentBuilder);
    }

    /**
     * Must be called before binding messages whose subLength is 3 or more; sub tags stay hidden
     * while it is unset.
     */
    public void setUser(PostUserFragment postUser) {
        this.postUser = postUser;
    }

    /**
     * Searches newest-first for a MESSAGE entry with a null id, the same sender display name and
     * the same content as item, and returns the latest match or -1. If item is not a MESSAGE,
     * nothing matches. Example: entries [Ann "hi" no id, Bob, Ann "hi" no id] return 2.
     */
    public int getDummyIndex(SCMessageItem item) {
        if (getDefItemCount() == 0) {
            return -1;
        }
        for (int i = getItemCount() - 1; i >= 0; i--) {
            SCMessageItem next = getItem(i);
            if (next.type == ChatType.MESSAGE && item.type == ChatType.MESSAGE) {
                SCMessageItem.MsgBean nextMsg = next.message;
                SCMessageItem.MsgBean msg = item.message;
                if (nextMsg.id == null && msg.sender.getDisplayname().equals(nextMsg.sender.getDisplayname()) && msg.content.equals(nextMsg.content)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void removeDummyItem(SCMessageItem item) {
        // Removes at most one entry, the newest match, and does nothing when getDummyIndex finds
        // none.
        int index = getDummyIndex(item);
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * Scans newest-first and removes only the first MESSAGE whose id equals msgId. Entries with a
     * null id never match.
     */
    public void removeItemById(String msgId) {
        if (getItemCount() == 0) {
            return;
        }
        for (int i = getItemCount() - 1; i >= 0; i--) {
            SCMessageItem next = getItem(i);
            if (next.type == ChatType.MESSAGE) {
                SCMessageItem.MsgBean nextMsg = next.message;
                if (nextMsg.id != null && nextMsg.id.equals(msgId)) {
                    remove(i);
                    break;
                }
            }
        }
    }

    /**
     * This removes lastItemInLastScreen - oldFirstItemIndex + 1 items from the front of the list.
     * For example, 10 and 19 remove 10. It returns without removing anything when the list holds
     * fewer than that.
     */
    public void optimizeList(int oldFirstItemIndex, int lastItemInLastScreen) {
        if (getData().size() < lastItemInLastScreen - oldFirstItemIndex + 1) {
            return;
        }
        // i only counts passes; each pass removes whatever entry is currently first, since every
        // removal shifts the rest down.
        for (int i = oldFirstItemIndex; i <= lastItemInLastScreen; i++) {
            remove(0);
        }
    }

    /**
     * lastItem must be a GIFT with a non-null gift. The scan runs from the oldest entry and
     * returns the first gift with the same sender display name, the same DonationType, a formatGap
     * result below 10.0 between the two createdAt values, and the same icon URL; otherwise it
     * returns -1.
     */
    public int getIndex4Combine(SCMessageItem lastItem) {
        if (getItemCount() == 0) {
            return -1;
        }
        String displayName = lastItem.gift.sender.getDisplayname();
        DonationType giftType = lastItem.gift.gift;
        for (int i = 0; i < getItemCount(); i++) {
            SCMessageItem message = getItem(i);
            if (message.type.equals(ChatType.GIFT) && message.gift.sender.getDisplayname().equals(displayName) && message.gift.gift == giftType
                    && FormatUtil.formatGap(message.gift.createdAt, lastItem.gift.createdAt) < 10.0
                    && message.gift.giftIconUrl.equals(lastItem.gift.giftIconUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches the row's views once per holder. A field stays null when the inflated layout lacks
     * that id, which the null checks on msgTimeTv and mTxtContent guard against.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        View mLayRoot;
        ImageView mImgAvatar;
        ImageView mImgAvatar2;
        ImageView mImgRole;
        ImageView mImgRoomRole;
        TextView mTxtTag;
        ImageView mVerified;
        TextView mTxtContent;
        TextView msgTimeTv;


        ItemViewHolder(View view) {
            super(view);
            mLayRoot = view.findViewById(R.id.root_layout);
            mImgAvatar = view.findViewById(R.id.avatar);
            mImgAvatar2 = view.findViewById(R.id.avatar2);
            mImgRole = view.findViewById(R.id.role);
            mImgRoomRole = view.findViewById(R.id.room_role);
            mTxtTag = view.findViewById(R.id.tag);
            mVerified = view.findViewById(R.id.verified);
            mTxtContent = view.findViewById(R.id.content);
            msgTimeTv = view.findViewById(R.id.msgTimeTv);
        }
    }

    /**
     * Shared tooltip for the inline span helpers. It closes any open tooltip, auto-hides after
     * 1500, hides on tap, and aligns to the start of the view, unlike the per-view handlers, which
     * use the default alignment.
     */
    private void showToolTips(View view, String text) {
        if (tooltip != null && tooltip.isShown())
            tooltip.close();
        View tips = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
        TextView tip = tips.findViewById(R.id.tips);
        tip.setText(text);
        tooltip = ViewTooltip.on(mActivity, view)
                .autoHide(true, 1500)
                .clickToHide(true)
                .corner(ScreenUtil.dp2Px(4))
                .align(ViewTooltip.ALIGN.START)
                .position(ViewTooltip.Position.TOP)
                .customView(tips)
                .withShadow(false)
                .color(ContextCompat.getColor(mActivity, R.color.COLOR_3A3C3F))
                .show();
    }
}

/*
 * Renders live-chat messages as rows in a floating-window list. The constructor maps four view
 * types (text, image, action and operation) to layouts, and convert sends each row to a builder
 * for its type. Most builders first set the badge, role, room-role, subscriber-tag and partner
 * icons shown beside the text. Each of those setters adds its width to the shared spanMargin
 * field. The builder then fills the shared ssb field and hands it to setContent, which indents the
 * first line by spanMargin so the text starts after the icons. The remaining public methods
 * maintain the list: they remove messages that have no id, remove messages by id, trim the oldest
 * rows, and find a recent matching gift to combine with.
 */
package io.daltador.activity.live.floatingWindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.PictureDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.daltador.app.gift.GiftMessageHelper;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.UserBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.live.utils.ChatUtils;
import io.daltador.svg.SvgSoftwareLayerSetter;
import io.daltador.util.AppSpUtil;
import io.daltador.util.EmoteUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LinkUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.URLImageParser;
import io.daltador.widget.GlideApp;
import io.daltador.widget.text.CenterAlignImageSpan;
import io.daltador.widget.text.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Each row is bound from an SCMessageItem through the custom ItemViewHolder, whose cached view
 * fields are read by setSub.
 */
public class FloatWindowMsgAdapter extends BaseMultiItemQuickAdapter<SCMessageItem, FloatWindowMsgAdapter.ItemViewHolder> {
    /**
     * Context used to build the clip-playback Intent and passed to LinkUtil when links are
     * handled.
     */
    private Context mActivity;
    /**
     * Source of the subscription settings (badge colours, badge text, streak colour); it stays
     * null until setUser is called.
     */
    private PostUserFragment postUser;
    private ViewTooltip.TooltipView tooltip;

    /**
     * Eight dp converted to pixels once, used as the padding of image rows.
     */
    private int dp8;
    private GifDrawable gif;
    /**
     * Builder for the row currently being bound; each builder replaces it with a new instance
     * before appending, so text never carries over between rows.
     */
    private SpannableStringBuilder ssb;
    /**
     * Pixel indent for the first line of the current row. Builders reset it to 30dp, and every
     * visible badge, role or tag icon adds its width before setContent reads it.
     */
    private int spanMargin;
    /**
     * Badge catalogue read once in the constructor; setBadge and loadingBadge resolve badge
     * strings against it.
     */
    BadgeListBean badgeListBean;

    public FloatWindowMsgAdapter(Context activity) {
        super(new ArrayList<>());
        mActivity = activity;
        dp8 = ScreenUtil.dp2Px(8);
        // Read here only, so every row bound by this adapter uses this snapshot.
        badgeListBean = AppSpUtil.getBadgeListBean();

        // These integers are the values convert switches on; each item's type selects one of these
        // four layouts.
        addItemType(0, R.layout.item_chat_txt);
        addItemType(1, R.layout.item_chat_img);
        addItemType(2, R.layout.item_chat_action);
        addItemType(3, R.layout.item_chat_operation);

        // Registers long-click reporting for the row containers and the content text across all
        // four layouts.
        addChildLongClickViewIds(R.id.txtChatRL);
        addChildLongClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.imgChatFL);
        addChildLongClickViewIds(R.id.actionChatFL);
        addChildLongClickViewIds(R.id.optChatFL);
    }

    @Override
    protected void convert(ItemViewHolder helper, SCMessageItem item) {
        // Any view type other than 0 to 3 falls through to default and the row is not filled.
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
            default:
                break;
        }
    }

    /**
     * Handles MESSAGE items only. Non-empty content is treated as an emote message: its emote name
     * comes from EmoteUtil and the sender name is the only text. Otherwise a non-empty emote field
     * produces an "emote added" notice. Both paths set url, which drives the image load below.
     */
    private void setImgMsg(final ItemViewHolder helper, final SCMessageItem item) {
        // Resets the indent base, because spanMargin still holds the total from the previously
        // bound row.
        spanMargin = ScreenUtil.dp2Px(30);
        if (item.type == ChatType.MESSAGE) {
            SCMessageItem.MsgBean message = item.message;
            if (message == null)
                return;
            // These setters must run before setContent, since each one adds to spanMargin and
            // setContent reads the total.
            setBadge(helper, message.sender.getBadgesStr());
            setRole(helper, message.role);
            setRoomRole(helper, message.roomRole);
            setSub(helper, message.subscribing);
            setPartnerStatus(helper, message.sender.getPartnerStatus());
            String url = null;
            if (!TextUtils.isEmpty(message.content)) {
                ssb = new SpannableStringBuilder(message.sender.getDisplayname());
                setContent(helper, message.sender.getAvatar(), ssb);
                url = EmoteUtil.getEmoteName(message.content);

                // Padding is applied on every bind, while the background is then chosen by emote
                // level.
                View root = helper.getView(R.id.root_layout);
                helper.setBackgroundResource(R.id.root_layout, R.drawable.bg_chat);
                root.setPadding(dp8, dp8, dp8, dp8);
                // VIP-level emotes keep the chat bubble background; every other level gets a
                // transparent background.
                if (EmoteUtil.getEmoteLevel(message.content) == EmoteLevel.VIP_LEVEL) {
                    helper.setBackgroundResource(R.id.root_layout, R.drawable.bg_chat);
                } else {
                    helper.setBackgroundResource(R.id.root_layout, R.color.transparent);
                }
            } else if (!TextUtils.isEmpty(message.emote)) {
                ssb = new SpannableStringBuilder();
                SpannableString ss = new SpannableString(message.sender.getDisplayname() + " ");
                // Only the name is coloured; the trailing space and the notice text that follows
                // get the light colour separately.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador)), 0, message.sender.getDisplayname().length(), 0);
                ssb.append(ss);
                String emote = getContext().getString(R.string.chat_emote_added);
                ss = new SpannableString(emote);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light)), 0, emote.length(), 0);
                ssb.append(ss);
                setContent(helper, message.sender.getAvatar(), ssb);

                url = message.emote;
            }
            // If content and emote were both empty, url stays null and no image is loaded.
            if (!TextUtils.isEmpty(url)) {
                // size[0] is used as width and size[1] as height. The same pair sizes the view and
                // overrides Glide's decode size, so the bitmap matches the view.
                int[] size = EmoteUtil.getEmoteSize(url);
                ImageView mImgEmote = (ImageView) helper.getView(R.id.emote);
                ViewGroup.LayoutParams params = mImgEmote.getLayoutParams();
                params.width = size[0];
                params.height = size[1];
                mImgEmote.setLayoutParams(params);
                GlideApp.with(getContext()).load(DaltaDorConstant.EMOTE_URL + url).diskCacheStrategy(DiskCacheStrategy.DATA).override(size[0], size[1]).into(mImgEmote);
            }
        }
    }

    /**
     * MESSAGE builds a coloured "name: " prefix and coloured content, replaces emoji ranges with
     * image spans, and passes both to LinkUtil. CLIP builds a "just made a clip" line whose whole
     * content view opens the clip when tapped.
     */
    private void setTxtMsg(final ItemViewHolder helper, final SCMessageItem item) {
        spanMargin = ScreenUtil.dp2Px(30);
        switch (item.type) {
            case MESSAGE:
                final SCMessageItem.MsgBean message = item.message;
                if (message == null)
                    return;
                UserBean user = message.sender;
                // The staff flag from setBadge picks the blue content colour below.
                boolean isStaff = setBadge(helper, user.getBadgesStr());
                setRole(helper, message.role);
                setRoomRole(helper, message.roomRole);
                setSub(helper, message.subscribing);
                setPartnerStatus(helper, user.getPartnerStatus());
                ssb = new SpannableStringBuilder();

                SpannableString ss = new SpannableString(user.getDisplayname() + ": ");
                CharSequence emojiText = ss;
                // The span covers the name plus one character, so the colon is coloured but the
                // space is not. For "amy: " the span is 0..4, covering "amy:".
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador_trans)), 0, user.getDisplayname().length() + 1, 0);

                // Emoji processing is applied only after EmojiCompat has loaded successfully;
                // before that the name prefix is appended as-is.
                if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    emojiText = EmojiCompat.get().process(emojiText);
                }

                ssb.append(emojiText);

                ss = new SpannableString(message.content);
                // The subscriber streak colour takes precedence when subLength is 3 or more and
                // settings exist. Otherwise staff senders get blue and everyone else gets the
                // light colour.
                if (message.subLength >= 3 && postUser.subSetting() != null) {
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(postUser.subSetting().streakTextColor())), 0, message.content.length(), 0);
                } else {
                    if (isStaff) {
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 0, message.content.length(), 0);
                    } else {
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light)), 0, message.content.length(), 0);
                    }
                }
                try {
                    // emojis is a flat list of pairs [from, to] of code-point positions, so it
                    // needs an even size of at least 2. For example, [3,3,5,6] describes two emoji
                    // ranges: code point 3 alone, and code points 5 to 6.
                    if (message.emojis.size() >= 2 && message.emojis.size() % 2 == 0 && !TextUtils.isEmpty(message.content)) {

                        String replaceMsg = message.content;
                        Set<String> unicodes = new HashSet<>();
                        // a list of offsets for every unicode character
                        List<Integer> emojisIndex = ChatUtils.getContentCodePoints(replaceMsg);

                        // Steps by two so that i is a range start and i+1 is its end.
                        for (int i = 0; i < message.emojis.size(); i+=2) {
                            // Skips a pair whose end position plus one exceeds the content's char
                            // length.
                            if (replaceMsg.length() >= message.emojis.get(i+1) + 1) {
                                int from = message.emojis.get(i);
                                int to = message.emojis.get(i+1);
                                // Positions beyond the code-point offset list are skipped rather
                                // than read.
                                if (from >= emojisIndex.size() || to >= emojisIndex.size())
                                    continue;
                                // Turns code-point positions into char offsets, adding one to the
                                // end offset because substring's end is exclusive.
                                int start = emojisIndex.get(from),
                                        end = emojisIndex.get(to) + 1;
                                // cut exact emoji
                                String emoji = replaceMsg.substring(start, end);
                                // matched literally, emoji such as keycaps contain regex characters
                                unicodes.add(Pattern.quote(emoji));
                            }
                        }
                        // The set keeps each distinct emoji once in the alternation, and the
                        // matcher then finds every occurrence in the content, not only the ranges
                        // listed in emojis.
                        Pattern p = Pattern.compile(TextUtils.join("|", unicodes));
                        Matcher m = p.matcher(message.content);
                        while (m.find()) {
                            String url = DaltaDorConstant.EMOJI_URL + m.group();
                            // Each occurrence gets its own drawable, fetched from EMOJI_URL
                            // followed by the matched text, and bounded to 28 by 24 dp.
                            URLImageParser p1 = new URLImageParser((TextView) helper.getView(R.id.content), getContext(), ScreenUtil.dp2Px(28));
                            Drawable d = p1.getDrawable(url, false);
                            d.setBounds(0, 0, ScreenUtil.dp2Px(28), ScreenUtil.dp2Px(24));
                            CenterAlignImageSpan span = new CenterAlignImageSpan(d, 2);
                            // The image span is placed on ss over the match's char range, so it
                            // travels with the content into LinkUtil.
                            ss.setSpan(span, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }

                } catch (Exception e) {
                    // A failure during emoji replacement is reported to Crashlytics and the row
                    // still shows the coloured content without images.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // At this point ssb holds only the name prefix; the content span ss is handed to
                // LinkUtil together with ssb, the holder and the item, and ssb is then displayed.
                LinkUtil.handleChatLink(mActivity, postUser, this.ssb, ss, helper, item);

                setContent(helper, user.getAvatar(), this.ssb);
                // Clears a click listener that a CLIP row may have left on this recycled view, so
                // plain messages do not open a clip.
                helper.getView(R.id.content).setOnClickListener(null);
                break;
            case CLIP:
                final SCMessageItem.ClipBean clip = item.clip;
                if (clip == null)
                    return;
                UserBean user2 = clip.sender;
                setBadge(helper, user2.getBadgesStr());
                setRole(helper, clip.role);
                setRoomRole(helper, clip.roomRole);
                setSub(helper, clip.subscribing);
                setPartnerStatus(helper, user2.getPartnerStatus());
                ssb = new SpannableStringBuilder();
                String here = getContext().getString(R.string.here);
                // The localised template takes the sender name and the word "here". The position
                // of "here" in the formatted text is then looked up to colour it as a link.
                String made = String.format(getContext().getString(R.string.just_made_clip), user2.getDisplayname(), here);
                ss = new SpannableString(made);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.daltador_trans)), 0, user2.getDisplayname().length(), 0);
                int start = made.indexOf(here);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.link)), start, here.length() + start, 0);
                ssb.append(ss);

                // Tapping anywhere in the content sets DaltaDorApp.startNew and opens
                // ClipPlayActivity in single-clip mode, with clip.url passed as clipID.
                helper.getView(R.id.content).setOnClickListener(view -> {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, ClipPlayActivity.class);
                    intent.putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP);
                    intent.putExtra("clipID", clip.url);
                    getContext().startActivity(intent);
                });

                setContent(helper, user2.getAvatar(), ssb);
                break;
        }
    }

    /**
     * Builds one-line event notices. GIFT text comes from GiftMessageHelper. Every other branch
     * hides the gift views, passes an empty badge list so setBadge clears old badges, and formats
     * a localised string with the sender name and event values.
     */
    private void setActionMsg(final ItemViewHolder helper, final SCMessageItem item) {
        spanMargin = ScreenUtil.dp2Px(30);
        switch (item.type) {
            case GIFT:
                final SCMessageItem.GiftBean gift = item.gift;
                if (gift == null)
                    return;
                UserBean user = gift.sender;
                setBadge(helper, user.getBadgesStr());
                setRole(helper, gift.role);
                setRoomRole(helper, gift.roomRole);
                setSub(helper, gift.subscribing);
                setPartnerStatus(helper, user.getPartnerStatus());

                // The helper receives this adapter and the holder. A null result returns before
                // setContent, so the content text is not updated.
                ssb = GiftMessageHelper.createGiftDisplayMessage(this, helper, getContext(), user, gift);

                if (ssb == null)
                    return;

                setContent(helper, user.getAvatar(), ssb);
                break;
            case FOLLOW:
                // The gift views are hidden before the null check, so even a follow item without
                // data hides them.
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.FollowBean follow = item.follow;
                if (follow == null)
                    return;
                UserBean user1 = follow.sender;
                // An empty list makes setBadge clear the badge layout and return false.
                setBadge(helper, new ArrayList<>());
                setRole(helper, follow.role);
                setRoomRole(helper, follow.roomRole);
                setSub(helper, follow.subscribing);
                setPartnerStatus(helper, user1.getPartnerStatus());
                String followDisplay = String.format(getContext().getString(R.string.just_follow), user1.getDisplayname());
                ssb = new SpannableStringBuilder(followDisplay);
                setContent(helper, user1.getAvatar(), ssb);
                break;
            case SUBSCRIPTION:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.SubscriptionBean subscription = item.subscription;
                if (subscription == null)
                    return;
                UserBean user2 = subscription.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, subscription.role);
                setRoomRole(helper, subscription.roomRole);
                setSub(helper, subscription.subscribing);
                setPartnerStatus(helper, user2.getPartnerStatus());
                // Month 0 uses the monthly wording, month 1 the singular wording with a literal 1,
                // and any other value the plural wording; for example, month 6 formats
                // just_subscribe_months with 6.
                if (subscription.month == 0) {
                    String newSubDisplay = String.format(getContext().getString(R.string.just_subscribe_monthly), user2.getDisplayname());
                    ssb = new SpannableStringBuilder(newSubDisplay);
                } else if (subscription.month == 1) {
                    String newSubDisplay = String.format(getContext().getString(R.string.just_subscribe_month), user2.getDisplayname(), 1);
                    ssb = new SpannableStringBuilder(newSubDisplay);
                } else {
                    String newSubDisplay = String.format(getContext().getString(R.string.just_subscribe_months), user2.getDisplayname(), subscription.month);
                    ssb = new SpannableStringBuilder(newSubDisplay);
                }

                setContent(helper, user2.getAvatar(), ssb);
                break;
            case EXTENDSUB:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.ResubBean resub = item.resub;
                if (resub == null)
                    return;
                UserBean user3 = resub.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, resub.role);
                setRoomRole(helper, resub.roomRole);
                setSub(helper, resub.subscribing);
                setPartnerStatus(helper, user3.getPartnerStatus());
                // The singular template is used only when month is exactly 1; both templates also
                // receive resub.length.
                if (resub.month == 1) {
                    String extendSubDisplay = String.format(getContext().getString(R.string.just_resub_month), user3.getDisplayname(), resub.month, resub.length);
                    ssb = new SpannableStringBuilder(extendSubDisplay);
                } else {
                    String extendSubDisplay = String.format(getContext().getString(R.string.just_resub_months), user3.getDisplayname(), resub.month, resub.length);
                    ssb = new SpannableStringBuilder(extendSubDisplay);
                }
                setContent(helper, user3.getAvatar(), ssb);
                break;
            case SUBSTREAK:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.SubStreakBean substreak = item.subStreak;
                if (substreak == null)
                    return;
                UserBean user4 = substreak.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, substreak.role);
                setRoomRole(helper, substreak.roomRole);
                setSub(helper, substreak.subscribing);
                setPartnerStatus(helper, user4.getPartnerStatus());
                String sustreakDisplay = String.format(getContext().getString(R.string.is_sub_streak), user4.getDisplayname(), substreak.length);
                ssb = new SpannableStringBuilder(sustreakDisplay);
                setContent(helper, user4.getAvatar(), ssb);
                break;
            case GIFTSUB:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.GiftSubBean gift_sub = item.giftSub;
                if (gift_sub == null)
                    return;
                UserBean user5 = gift_sub.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, gift_sub.role);
                setRoomRole(helper, gift_sub.roomRole);
                setSub(helper, gift_sub.subscribing);
                setPartnerStatus(helper, user5.getPartnerStatus());
                // An empty receiver gives the count form ("gifted N subs"); otherwise the
                // receiver's name replaces the count.
                if (TextUtils.isEmpty(gift_sub.receiver)) {
                    String giftSubDisplay = String.format(getContext().getString(R.string.gifted_sub), user5.getDisplayname(), gift_sub.count);
                    ssb = new SpannableStringBuilder(giftSubDisplay);
                } else {
                    String giftSubDisplay = String.format(getContext().getString(R.string.gifted_sub_to), user5.getDisplayname(), gift_sub.receiver);
                    ssb = new SpannableStringBuilder(giftSubDisplay);
                }
                setContent(helper, user5.getAvatar(), ssb);
                break;
            case GIFTSUBRECEIVE:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.GiftSubReceiveBean receive_sub = item.giftSubReceive;
                if (receive_sub == null)
                    return;
                UserBean user6 = receive_sub.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, receive_sub.role);
                setRoomRole(helper, receive_sub.roomRole);
                setSub(helper, receive_sub.subscribing);
                setPartnerStatus(helper, user6.getPartnerStatus());
                String giftedSubDisplay = String.format(getContext().getString(R.string.just_received_sub), user6.getDisplayname(), receive_sub.gifter);
                ssb = new SpannableStringBuilder(giftedSubDisplay);
                setContent(helper, user6.getAvatar(), ssb);
                break;
            case HOST:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.HostBean host = item.host;
                if (host == null)
                    return;
                UserBean user7 = host.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, host.role);
                setRoomRole(helper, host.roomRole);
                setSub(helper, host.subscribing);
                setPartnerStatus(helper, user7.getPartnerStatus());
                // The template takes the hosting user's name, the viewer count and the streamer
                // display name, in that order.
                String hostDisplay = String.format(getContext().getString(R.string.hosting), user7.getDisplayname(), host.viewer, host.streamerDisplay);
                ssb = new SpannableStringBuilder(hostDisplay);
                setContent(helper, user7.getAvatar(), ssb);
                break;
            case TCVALUE:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                final SCMessageItem.ChestBean chest = item.chest;
                if (chest == null)
                    return;
                UserBean user8 = chest.sender;
                setBadge(helper, new ArrayList<>());
                setRole(helper, chest.role);
                setRoomRole(helper, chest.roomRole);
                setSub(helper, chest.subscribing);
                setPartnerStatus(helper, user8.getPartnerStatus());
                // Shows the sender name and the amount added to the chest.
                String chestDisplay = String.format(getContext().getString(R.string.chest_value_added), user8.getDisplayname(), chest.amount);
                ssb = new SpannableStringBuilder(chestDisplay);
                setContent(helper, user8.getAvatar(), ssb);
                break;
        }
    }

    /**
     * Moderation notices are set as plain text, with no avatar, icons or spanMargin change. UNBAN
     * reads the same ban field as BAN, and its template also takes the name in byDisplayName.
     */
    private void setOpMsg(ItemViewHolder helper, final SCMessageItem item) {
        switch (item.type) {
            case TIMEOUT:
                SCMessageItem.TimeoutBean timeout = item.timeout;
                if (timeout == null)
                    return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_timeout), timeout.sender.getDisplayname(), timeout.minute));
                break;
            case BAN:
                SCMessageItem.BanBean ban = item.ban;
                if (ban == null)
                    return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_muted), ban.sender.getDisplayname()));
                break;
            case UNBAN:
                SCMessageItem.BanBean unBan = item.ban;
                if (unBan == null)
                    return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_unmuted_by), unBan.sender.getDisplayname(), unBan.byDisplayName));
                break;
            case MOD:
                SCMessageItem.ModBean mod = item.mod;
                if (mod == null)
                    return;
                // mod.add chooses between the "added" and "removed" templates, both formatted with
                // the sender's name.
                helper.setText(R.id.content, mod.add ? String.format(getContext().getString(R.string.chat_mod_added), mod.sender.getDisplayname()) : String.format(getContext().getString(R.string.chat_mod_removed), mod.sender.getDisplayname()));

                break;
        }
    }

    /**
     * Appends a two-space run carrying a 24dp image loaded from url through URLImageParser,
     * followed by two plain spaces as a gap.
     */
    private void setAvatarTest(TextView mTxtContent, SpannableStringBuilder ssb, String url) {
        SpannableString span = new SpannableString("  ");
        URLImageParser p = new URLImageParser(mTxtContent, getContext(), ScreenUtil.dp2Px(24));
        Drawable d = p.getDrawable(url, true);
        d.setBounds(0, 0, ScreenUtil.dp2Px(24), ScreenUtil.dp2Px(24));
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(d, 2);
        span.setSpan(imgSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(span);
        ssb.append("  ");
    }

    /**
     * Inline-span version of the badge row. FOUNDING_MEMBER and ENGAGEMENT_BADGE each append a
     * 20dp icon plus a space and set the staff flag. Other badge types append nothing, and a null
     * or empty list returns false.
     */
    private boolean setBadgeTest(SpannableStringBuilder ssb, List<BadgeType> badgeList) {
        boolean isStaff = false;
        if (badgeList != null && badgeList.size() > 0) {
            for (BadgeType badge : badgeList) {
                switch (badge) {
                    case FOUNDING_MEMBER:
                        isStaff = true;
                        SpannableString span = new SpannableString("  ");
                        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_lino_circle);
                        d.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(d, 2);
                        span.setSpan(imgSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.append(span);
                        ssb.append(" ");
                        break;
                    case ENGAGEMENT_BADGE:
                        isStaff = true;
                        SpannableString span1 = new SpannableString("  ");
                        Drawable d1 = ContextCompat.getDrawable(getContext(), R.drawable.ic_warrior);
                        d1.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                        CenterAlignImageSpan imgSpan1 = new CenterAlignImageSpan(d1, 2);
                        span1.setSpan(imgSpan1, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.append(span1);
                        ssb.append(" ");
                        break;
                }
            }
        }
        return isStaff;
    }

    /**
     * Appends a 20dp role icon and a space for STAFF, GUARDIAN or BOT. Any other role leaves
     * drawable null, so nothing is appended.
     */
    private void setRoleTest(SpannableStringBuilder ssb, Role role) {
        SpannableString span = new SpannableString("  ");
        Drawable drawable = null;
        switch (role) {
            case STAFF:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_staff);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case GUARDIAN:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_guardian);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case BOT:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_bot);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        if (drawable != null) {
            ssb.append(span);
            ssb.append(" ");
        }
    }

    /**
     * Same as setRoleTest for room roles OWNER and MODERATOR, but without a trailing space.
     */
    private void setRoomRoleTest(SpannableStringBuilder ssb, RoomRole role) {
        SpannableString span = new SpannableString("  ");
        Drawable drawable = null;
        switch (role) {
            case OWNER:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_streamer);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case MODERATOR:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_moderator);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        if (drawable != null) {
            ssb.append(span);
        }
    }

    /**
     * Appends the subscriber badge text with a RoundedBackgroundSpan in the configured background
     * and text colours. radius is passed to that span, and all four conditions must hold before
     * anything is appended.
     */
    private void setSubTest(SpannableStringBuilder ssb, boolean subscribing, float radius) {
        if (postUser != null && postUser.canSubscribe() && postUser.subSetting() != null && subscribing) {
            Drawable drawable = new PaintDrawable();
            ((PaintDrawable) drawable).setCornerRadius(ScreenUtil.dp2Px(3));
            ((PaintDrawable) drawable).getPaint().setColor(Color.parseColor(postUser.subSetting().badgeColor()));
            SpannableString textSpan = new SpannableString(postUser.subSetting().badgeText());
            int bgColor = Color.parseColor(postUser.subSetting().badgeColor());
            int textColor = Color.parseColor(postUser.subSetting().textColor());
            RoundedBackgroundSpan span = new RoundedBackgroundSpan(bgColor, textColor, radius);
            textSpan.setSpan(span, 0, textSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(textSpan);
            ssb.append(" ");
        }
    }

    /**
     * A suspended global partner gets the verified icon, not the global icon; both icons are 16dp.
     */
    private void setPartnerStatusTest(SpannableStringBuilder ssb, PartnerStatus partnerStatus) {
        Drawable drawable = null;
        SpannableString span = new SpannableString("  ");
        switch (partnerStatus) {
            case GLOBAL_PARTNER:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_global);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case GLOBAL_PARTNER_SUSPENDED:
            case VERIFIED_PARTNER:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_verified);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                span.setSpan(new CenterAlignImageSpan(drawable, 2), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        if (drawable != null) {
            ssb.append(span);
            ssb.append(" ");
        }
    }

    /**
     * Adds one badge view to the layout for a badge string. URLs ending in "svg" are loaded as
     * PictureDrawable through SvgSoftwareLayerSetter; other URLs are loaded as ordinary images
     * with every disk-cache level.
     */
    private void loadingBadge(String bagdeStr, LinearLayout layout) {
        // Inflating with a null parent means the layout_ attributes on the badge layout's root are
        // not applied when it is added below.
        View badgeView = LayoutInflater.from(getContext()).inflate(R.layout.badge_layout, null);
        ImageView imageIV = badgeView.findViewById(R.id.imageIV);
        String url = AppSpUtil.getBadgeUrl(badgeListBean, bagdeStr);
        if (url.endsWith("svg")) {
            Glide
                    .with(getContext())
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(url)
                    .into(imageIV);

        } else {
            Glide
                    .with(getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageIV);
        }
        // Each badge widens the first-line indent by 24dp, whether or not its image has loaded
        // yet.
        spanMargin += ScreenUtil.dp2Px(24);
        layout.addView(badgeView);

    }

    /**
     * Clears the badge layout first, so a recycled row never shows the previous sender's badges.
     * The staff flag comes from AppSpUtil.hasBadge and stays false for a null or empty list.
     */
    private boolean setBadge(ItemViewHolder holder, List<String> list) {
        boolean isStaff = false;

        LinearLayout badgeLayout = holder.getView(R.id.badgeLayout);
        badgeLayout.removeAllViews();
        if (list != null && list.size() > 0) {
            isStaff = AppSpUtil.hasBadge(badgeListBean, list);
            for (String bagdeStr : list) {
                loadingBadge(bagdeStr, badgeLayout);
            }
        }
        return isStaff;
    }

    /**
     * A visible role icon adds 24dp to spanMargin. The default case hides the view and also clears
     * its image.
     */
    private void setRole(ItemViewHolder holder, Role role) {
        switch (role) {
            case STAFF:
                holder.setGone(R.id.role, false);
                holder.setImageResource(R.id.role, R.drawable.role_staff);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            case GUARDIAN:
                holder.setGone(R.id.role, false);
                holder.setImageResource(R.id.role, R.drawable.role_guardian);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            case BOT:
                holder.setGone(R.id.role, false);
                holder.setImageResource(R.id.role, R.drawable.role_bot);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            default:
                holder.setGone(R.id.role, true);
                holder.setImageDrawable(R.id.role, null);
                break;
        }
    }

    /**
     * Works like setRole for room roles: OWNER or MODERATOR show an icon and add 24dp, and
     * anything else hides and clears it.
     */
    private void setRoomRole(ItemViewHolder holder, RoomRole role) {
        switch (role) {
            case OWNER:
                holder.setGone(R.id.room_role, false);
                holder.setImageResource(R.id.room_role, R.drawable.role_streamer);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            case MODERATOR:
                holder.setGone(R.id.room_role, false);
                holder.setImageResource(R.id.room_role, R.drawable.role_moderator);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            default:
                holder.setGone(R.id.room_role, true);
                holder.setImageDrawable(R.id.room_role, null);
                break;
        }
    }

    /**
     * The tag is shown only when postUser is set, allows subscribing, has settings, and the sender
     * is subscribed. Its added width is the badge text's measured width in the content view plus
     * 14dp; at density 3, text measuring 40px adds 40 + 42 = 82px.
     */
    private void setSub(final ItemViewHolder holder, boolean isSub) {
        if (postUser != null && postUser.canSubscribe() && postUser.subSetting() != null) {
            if (isSub) {
                holder.setGone(R.id.tag, false);
                PaintDrawable d = new PaintDrawable();
                d.setCornerRadius(ScreenUtil.dp2Px(3));
                d.getPaint().setColor(Color.parseColor(postUser.subSetting().badgeColor()));
                holder.mTxtTag.setBackground(d);
                holder.setTextColor(R.id.tag, Color.parseColor(postUser.subSetting().textColor()));
                holder.setText(R.id.tag, postUser.subSetting().badgeText());
                if (holder.mTxtContent != null)
                    spanMargin += ScreenUtil.getTextWidth(holder.mTxtContent, postUser.subSetting().badgeText()) + ScreenUtil.dp2Px(14);
            } else {
                holder.setGone(R.id.tag, true);
            }
        } else {
            holder.setGone(R.id.tag, true);
        }
    }

    /**
     * Global partners get the global icon. Verified partners and suspended global partners get the
     * verified icon, and each visible icon adds 20dp.
     */
    private void setPartnerStatus(ItemViewHolder holder, PartnerStatus partnerStatus) {
        if (partnerStatus == PartnerStatus.GLOBAL_PARTNER) {
            holder.setGone(R.id.verified, false);
            holder.setImageResource(R.id.verified, R.drawable.ic_global);
            spanMargin += ScreenUtil.dp2Px(20);
        } else if (partnerStatus == PartnerStatus.VERIFIED_PARTNER || partnerStatus == PartnerStatus.GLOBAL_PARTNER_SUSPENDED) {
            holder.setGone(R.id.verified, false);
            holder.setImageResource(R.id.verified, R.drawable.ic_verified);
            spanMargin += ScreenUtil.dp2Px(20);
        } else {
            holder.setGone(R.id.verified, true);
            holder.setImageDrawable(R.id.verified, null);
        }
    }

    /**
     * Variant without an avatar, whose first line has no indent and whose later lines are indented
     * 30dp.
     */
    private void setContent(BaseViewHolder holder, SpannableStringBuilder ssb) {
        // A right-to-left mark for RTL locales, or a left-to-right mark otherwise, is inserted
        // first so the paragraph direction follows the locale rather than the script of the
        // sender's name.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            ssb.insert(0, "\u200f");
        } else {
            ssb.insert(0, "\u200e");
        }

        ssb.setSpan(new LeadingMarginSpan.Standard(0, ScreenUtil.dp2Px(30)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.content, ssb);
    }


    /**
     * Loads the mini avatar thumbnail into the avatar view, with a placeholder shown while it
     * loads, then shows ssb with its first line indented by spanMargin and later lines by 30dp.
     */
    private void setContent(BaseViewHolder helper, String avatar, SpannableStringBuilder ssb) {
        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(avatar, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                .placeholder(R.drawable.holder_avatar)
                .into((ImageView) helper.getView(R.id.avatar));

        // The direction mark is inserted before the margin span is set, so the span also covers
        // it.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            ssb.insert(0, "\u200f");
        } else {
            ssb.insert(0, "\u200e");
        }
        // Worked example at density 2: the base of 60px, plus 48px for a STAFF role icon and 40px
        // for a verified icon, gives a first-line indent of 148px, clearing the icons laid out
        // beside the text.
        ssb.setSpan(new LeadingMarginSpan.Standard(spanMargin, ScreenUtil.dp2Px(30)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.content, ssb);
    }

    /**
     * Stores the source of subscription settings that setSub, setSubTest and the text builder read
     * whenever a row is bound.
     */
    public void setUser(PostUserFragment user) {
        postUser = user;
    }

    /**
     * Searches from newest to oldest for a MESSAGE without an id whose sender name and content
     * equal those of the new message, returning the first hit. It returns -1 when nothing matches,
     * when the new item is not a MESSAGE, or when any exception occurs.
     */
    public int getDummyIndex(SCMessageItem newItem) {
        try {
            if (getItemCount() == 0)
                return -1;
            for (int i = getItemCount() - 1; i >= 0; i--) {
                SCMessageItem lastMsg = getItem(i);
                if (lastMsg.type == ChatType.MESSAGE && newItem.type == ChatType.MESSAGE) {
                    SCMessageItem.MsgBean lastMsgBean = lastMsg.message;
                    SCMessageItem.MsgBean newMsgBean = newItem.message;
                    if (lastMsgBean.id == null && newMsgBean.sender.getDisplayname().equals(lastMsgBean.sender.getDisplayname()) && newMsgBean.content.equals(lastMsgBean.content)) {
                        return i;
                    }
                }
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Removes at most one row: the one found by getDummyIndex.
     */
    public void removeDummyItem(SCMessageItem newItem) {
        int index = getDummyIndex(newItem);
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * Searches from newest to oldest and removes only the first MESSAGE whose id equals messageID;
     * messages without an id are skipped.
     */
    public void removeItemById(String messageID) {
        if (getItemCount() == 0)
            return;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            SCMessageItem msgItem = getItem(i);
            if (msgItem.type == ChatType.MESSAGE) {
                SCMessageItem.MsgBean msgBean = msgItem.message;
                if (msgBean.id != null && msgBean.id.equals(messageID)) {
                    remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Removes end - start + 1 rows from the head of the list, so optimizeList(0, 49) drops the 50
     * oldest rows. It returns without removing anything when the list has fewer than end - start
     * + 1 rows.
     */
    public void optimizeList(int start, int end) {
        if (getData().size() < (end - start + 1))
            return;
        for (int i = start; i <= end; i++) {
            // Always removes index 0, because each removal shifts the remaining rows up by one.
            remove(0);
        }
    }

    /**
     * Searches from oldest to newest for a GIFT row from the same display name, with the same
     * DonationType and icon URL, whose formatGap result against the new gift is below 10. It
     * returns that index or -1, and reads newItem.gift without a null check.
     */
    public int getIndex4Combine(SCMessageItem newItem) {
        if (getItemCount() == 0)
            return -1;
        String name = newItem.gift.sender.getDisplayname();
        DonationType type = newItem.gift.gift;
        for (int i = 0; i < getItemCount(); i++) {
            SCMessageItem item = getItem(i);
            if (item.type.equals(ChatType.GIFT)
                    && item.gift.sender.getDisplayname().equals(name)
                    && item.gift.gift == type
                    && FormatUtil.formatGap(item.gift.createdAt, newItem.gift.createdAt) < 10
                    && item.gift.giftIconUrl.equals(newItem.gift.giftIconUrl)
                    ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches the views of a row by id. A view absent from a layout is null, which is why setSub
     * checks mTxtContent before measuring text with it.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        View mLayRoot;
        ImageView mImgAvatar;
        ImageView mImgRole;
        ImageView mImgRoomRole;
        TextView mTxtTag;
        ImageView mVerified;
        /**
         * Used by setSub to measure the subscriber badge text's width with the content view's
         * paint.
         */
        TextView mTxtContent;

        ItemViewHolder(View itemView) {
            super(itemView);

            mLayRoot = itemView.findViewById(R.id.root_layout);
            mImgAvatar = itemView.findViewById(R.id.avatar);
            mImgRole = itemView.findViewById(R.id.role);
            mImgRoomRole = itemView.findViewById(R.id.room_role);
            mTxtTag = itemView.findViewById(R.id.tag);
            mVerified = itemView.findViewById(R.id.verified);
            mTxtContent = itemView.findViewById(R.id.content);
        }
    }
}

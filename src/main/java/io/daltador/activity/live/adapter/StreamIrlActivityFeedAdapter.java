/*
 * Binds activity-feed rows in a live stream: gifts, follows, subscriptions, resubs, sub streaks,
 * gifted subs, hosts and chest value additions. It also keeps the feed list trimmed and finds rows
 * to merge or remove. convert sends each type-2 row to setActionMsg. setActionMsg resets the
 * shared spanMargin, then calls the badge, role, room-role, subscriber and partner setters, which
 * show icon views and widen spanMargin. It builds the message text into the shared ssb field and
 * finishes with setContent. setContent loads the avatar or avatar frame and indents the text's
 * first line by the accumulated spanMargin, so the setters must run before setContent on every
 * bind.
 */
package io.daltador.activity.live.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.florent37.viewtooltip.ViewTooltip;

import go.daltador.type.ChatType;
import go.daltador.type.DonationType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.app.gift.GiftMessageHelper;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.svg.SvgSoftwareLayerSetter;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.URLImageParser;
import io.daltador.widget.GlideApp;
import io.daltador.widget.text.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Rows are matched to layouts by the item type each SCMessageItem reports to the base adapter.
 * Only type 2 has a layout registered here. Binding is done by view id through BaseViewHolder
 * helpers.
 */
public class StreamIrlActivityFeedAdapter extends BaseMultiItemQuickAdapter<SCMessageItem, StreamIrlActivityFeedAdapter.ItemViewHolder> {
    /**
     * Pixel indent for the first line of the content text. It restarts at 30dp on each
     * setActionMsg call. It grows 24dp per loaded badge, 24dp for a shown role or room-role icon,
     * and 20dp for a shown partner icon. For example, a STAFF sender who is a GLOBAL_PARTNER with
     * one badge gets 30+24+24+20 = 98dp.
     */
    private int spanMargin;
    /**
     * 8dp converted to pixels once, at construction.
     */
    private int dp8;
    /**
     * Starts from the value stored in AppSpUtil and can be replaced through setBadgeListBean.
     * loadingBadge uses it to turn a badge name into an image URL, and setBadge2 passes it to
     * AppSpUtil.hasBadge.
     */
    BadgeListBean badgeListBean;
    /**
     * Message text for the row being bound, rebuilt on every setActionMsg case. setContent inserts
     * a direction mark into it and spans it, so it changes after it is handed over.
     */
    private SpannableStringBuilder ssb;
    private GifDrawable gif;
    private ViewTooltip.TooltipView tooltip;
    /**
     * Set by a cast in the constructor, so passing an Activity that is not a StreamBaseActivity
     * throws ClassCastException there. Used as the host when an avatar-frame tooltip is shown.
     */
    private StreamBaseActivity mActivity;
    /**
     * Null until setTopListInfoBean is called. Passed to AppSpUtil.getAvatarFrameByUsername to
     * choose each sender's avatar frame.
     */
    TopListInfoBean topListInfoBean;

    /**
     * Starts with an empty mutable list that the removal methods below shrink in place. Badge data
     * is read once here; later changes arrive only through the setter.
     */
    public StreamIrlActivityFeedAdapter(Activity activity) {
        super(new ArrayList<>());
        this.mActivity = (StreamBaseActivity) activity;
        dp8 = ScreenUtil.dp2Px(8);
        badgeListBean = AppSpUtil.getBadgeListBean();
        // Links item type 2 to the item_chat_action layout, which must hold every view id that the
        // binding code looks up.
        addItemType(2, R.layout.item_chat_action);
    }

    @Override
    protected void convert(ItemViewHolder helper, SCMessageItem item) {
        switch (helper.getItemViewType()) {

            case 2:
                setActionMsg(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * The new list affects only rows bound after this call. Nothing here asks the adapter to
     * redraw rows already on screen.
     */
    public void setBadgeListBean(BadgeListBean badgeListBean) {
        this.badgeListBean = badgeListBean;
    }

    /**
     * Like the badge setter, this applies to rows bound afterwards. The frame lookup in
     * setActionMsg reads the field on each bind.
     */
    public void setTopListInfoBean(TopListInfoBean topListInfoBean) {
        this.topListInfoBean = topListInfoBean;
    }

    /**
     * Every case runs the same steps: read the typed bean, return early if it is null, show the
     * sender's indicators, format a string resource, then call setContent. An early return leaves
     * the recycled row showing its previous content. Each bean's sender is dereferenced without a
     * check, so it must be non-null.
     */
    private void setActionMsg(ItemViewHolder helper, SCMessageItem item) {
        // The margin must restart here. Without it, the indicator setters would keep adding to the
        // value left from the previous bind and push the text further right each time.
        spanMargin = ScreenUtil.dp2Px(30);
        SCMessageItem.GiftBean giftBean;
        UserBean userBean;
        switch (item.type) {
            case GIFT:
                giftBean = item.gift;
                if (giftBean == null) return;
                userBean = giftBean.sender;
                // GIFT is the only case that passes the sender's real badges. Every other case
                // passes an empty list, which clears the badge row.
                setBadge2(helper, userBean.getBadgesStr());
                setRole(helper, giftBean.role);
                setRoomRole(helper, giftBean.roomRole);
                setSub(helper, giftBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // The helper builds the gift text and also receives the adapter and holder. Unlike
                // the other cases, this one does not hide R.id.gift and R.id.gift_msg. A null
                // result returns before setContent, so the avatar and text are not updated.
                ssb = GiftMessageHelper.createGiftDisplayMessage(this, helper, getContext(), userBean, giftBean);

                if (ssb == null) return;
                setContent(helper, userBean.getAvatar(), ssb,

                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean));


                break;

            case FOLLOW:
                // Hidden because a recycled holder may have shown these views for a gift row.
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.FollowBean followBean = item.follow;
                if (followBean == null) return;

                userBean = followBean.sender;
                // An empty list only clears badgeLayout; no badge margin is added.
                setBadge2(helper, new ArrayList<>());
                setRole(helper, followBean.role);
                setRoomRole(helper, followBean.roomRole);
                setSub(helper, followBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // The format uses the default locale, with the display name as the only argument.
                String content = String.format(getContext().getString(R.string.just_follow), userBean.getDisplayname());
                ssb = new SpannableStringBuilder(content);
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );

                break;

            case SUBSCRIPTION:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.SubscriptionBean subscriptionBean = item.subscription;
                if (subscriptionBean == null) return;

                userBean = subscriptionBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, subscriptionBean.role);
                setRoomRole(helper, subscriptionBean.roomRole);
                setSub(helper, subscriptionBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // The month value picks the resource. 0 uses the monthly text with the name only.
                // 1 uses the singular text with the month. Any other value, including negatives,
                // uses the plural text. For example, month = 3 formats just_subscribe_months with
                // the name and 3.
                if (subscriptionBean.month == 0) {
                    content = String.format(getContext().getString(R.string.just_subscribe_monthly), userBean.getDisplayname());
                    ssb = new SpannableStringBuilder(content);
                } else if (subscriptionBean.month == 1) {
                    content = String.format(getContext().getString(R.string.just_subscribe_month), userBean.getDisplayname(), subscriptionBean.month);
                    ssb = new SpannableStringBuilder(content);
                } else {
                    content = String.format(getContext().getString(R.string.just_subscribe_months), userBean.getDisplayname(), subscriptionBean.month);
                    ssb = new SpannableStringBuilder(content);
                }
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );

                break;

            case EXTENDSUB:

                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.ResubBean sub = item.resub;

                if (sub == null)
                    return;

                userBean = sub.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, sub.role);
                setRoomRole(helper, sub.roomRole);
                setSub(helper, sub.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // Singular only when month is exactly 1. Both resources also get the total length
                // after the month.
                if (sub.month == 1) {
                    content = String.format(getContext().getString(R.string.just_resub_month), userBean.getDisplayname(), sub.month, sub.length);
                    ssb = new SpannableStringBuilder(content);
                } else {
                    content = String.format(getContext().getString(R.string.just_resub_months), userBean.getDisplayname(), sub.month, sub.length);
                    ssb = new SpannableStringBuilder(content);
                }
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );
                break;

            case SUBSTREAK:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.SubStreakBean subStreakBean = item.subStreak;
                if (subStreakBean == null)
                    return;

                userBean = subStreakBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, subStreakBean.role);
                setRoomRole(helper, subStreakBean.roomRole);
                setSub(helper, subStreakBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // The streak length is the second format argument.
                content = String.format(getContext().getString(R.string.is_sub_streak), userBean.getDisplayname(), subStreakBean.length);

                ssb = new SpannableStringBuilder(content);
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );
                break;

            case GIFTSUB:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.GiftSubBean giftSubBean = item.giftSub;
                if (giftSubBean == null)
                    return;

                userBean = giftSubBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, giftSubBean.role);
                setRoomRole(helper, giftSubBean.roomRole);
                setSub(helper, giftSubBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // TextUtils.isEmpty treats null and "" alike. With no receiver the message uses
                // the gift count; otherwise it names the receiver and the count is not shown.
                if (TextUtils.isEmpty(giftSubBean.receiver)) {
                    content = String.format(getContext().getString(R.string.gifted_sub), userBean.getDisplayname(), giftSubBean.count);
                    ssb = new SpannableStringBuilder(content);
                } else {
                    content = String.format(getContext().getString(R.string.gifted_sub_to), userBean.getDisplayname(), giftSubBean.receiver);
                    ssb = new SpannableStringBuilder(content);
                }
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );

                break;

            case GIFTSUBRECEIVE:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.GiftSubReceiveBean giftSubReceiveBean = item.giftSubReceive;
                if (giftSubReceiveBean == null)
                    return;

                userBean = giftSubReceiveBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, giftSubReceiveBean.role);
                setRoomRole(helper, giftSubReceiveBean.roomRole);
                setSub(helper, giftSubReceiveBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // Here the sender is the receiving user, and gifter names who paid for the sub.
                content = String.format(getContext().getString(R.string.just_received_sub), userBean.getDisplayname(), giftSubReceiveBean.gifter);
                ssb = new SpannableStringBuilder(content);

                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );

                break;

            case HOST:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.HostBean hostBean = item.host;
                if (hostBean == null)
                    return;

                userBean = hostBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, hostBean.role);
                setRoomRole(helper, hostBean.roomRole);
                setSub(helper, hostBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());
                // The host message shows the viewer count and the display name of the hosted
                // streamer.
                content = String.format(getContext().getString(R.string.hosting), userBean.getDisplayname(), hostBean.viewer, hostBean.streamerDisplay);
                ssb = new SpannableStringBuilder(content);

                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );
                break;

            case TCVALUE:
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                SCMessageItem.ChestBean chestBean = item.chest;
                if (chestBean == null)
                    return;

                userBean = chestBean.sender;
                setBadge2(helper, new ArrayList<>());
                setRole(helper, chestBean.role);
                setRoomRole(helper, chestBean.roomRole);
                setSub(helper, chestBean.subscribing);
                setPartnerStatus(helper, userBean.getPartnerStatus());

                // The chest amount is inserted as the second argument of the format string.
                content = String.format(getContext().getString(R.string.chest_value_added), userBean.getDisplayname(), chestBean.amount);

                ssb = new SpannableStringBuilder(content);
                setContent(helper, userBean.getAvatar(), ssb,
                        AppSpUtil.getAvatarFrameByUsername(userBean.getUsername(), topListInfoBean)
                );

                break;

            default:
                break;
        }
    }

    /**
     * Writes moderation notices (timeout, ban, unban, moderator added or removed) as plain text
     * into R.id.content. It adds no avatar, icons or leading margin. A null bean returns without
     * changing the view.
     */
    private void setOpMsg(ItemViewHolder helper, SCMessageItem item) {
        SCMessageItem.TimeoutBean timeoutBean;
        SCMessageItem.BanBean unbanBean;
        SCMessageItem.BanBean banBean;
        SCMessageItem.ModBean modBean;
        switch (item.type) {
            case TIMEOUT:
                timeoutBean = item.timeout;
                if (timeoutBean == null) return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_timeout), timeoutBean.sender.getDisplayname(), timeoutBean.minute));
                break;
            case BAN:
                banBean = item.ban;
                if (banBean == null) return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_muted), banBean.sender.getDisplayname()));
                break;
            case UNBAN:
                // UNBAN reads the same ban field as BAN. It also names, through byDisplayName, the
                // user who lifted the ban.
                unbanBean = item.ban;
                if (unbanBean == null) return;
                helper.setText(R.id.content, String.format(getContext().getString(R.string.chat_unmuted_by), unbanBean.sender.getDisplayname(), unbanBean.byDisplayName));
                break;
            case MOD:
                modBean = item.mod;
                if (modBean == null) return;
                // The add flag chooses between the added and removed resources, both formatted
                // with the target's display name.
                helper.setText(R.id.content,
                        modBean.add ? String.format(getContext().getString(R.string.chat_mod_added), modBean.sender.getDisplayname()) :
                                String.format(getContext().getString(R.string.chat_mod_removed), modBean.sender.getDisplayname())
                );
                break;

            default:
                break;
        }

    }

    /**
     * Appends a 24dp inline avatar image to ssb. The image span covers both placeholder spaces so
     * the image replaces them. The two spaces appended afterwards separate it from the following
     * text.
     */
    private void setAvatarTest(TextView textView, SpannableStringBuilder ssb, String url) {

        SpannableString spannableString = new SpannableString("  ");
        Drawable drawable = new URLImageParser(textView, getContext(), ScreenUtil.dp2Px(24)).getDrawable(url, true);
        drawable.setBounds(0, 0, ScreenUtil.dp2Px(24), ScreenUtil.dp2Px(24));
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, 2);
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ssb.append(spannableString);
        ssb.append("  ");
    }

    /**
     * Appends a 20dp inline streamer or moderator icon for OWNER or MODERATOR and nothing for
     * other roles. Switching on a null enum throws NullPointerException, so status must be set.
     */
    private void setRoomRoleTest(SpannableStringBuilder ssb, RoomRole status) {

        Drawable drawable = null;
        SpannableString spannableString = new SpannableString("  ");
        switch (status) {
            case OWNER:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_streamer);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, 2);
                spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(null, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                break;
            case MODERATOR:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.role_moderator);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(20), ScreenUtil.dp2Px(20));
                CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable, 2);
                spannableString.setSpan(imageSpan1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(null, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                break;
            default:
                break;
        }

        // drawable stays null for roles without an icon, so plain spaces are never appended.
        if (drawable != null) {
            ssb.append(spannableString);
        }
    }

    /**
     * Inline 16dp partner icon. Verified and suspended global partners share the verified icon.
     * Other statuses append nothing, and a null status throws in the switch.
     */
    private void setPartnerStatusTest(SpannableStringBuilder ssb, PartnerStatus status) {
        Drawable drawable = null;
        SpannableString spannableString = new SpannableString("  ");
        switch (status) {
            case GLOBAL_PARTNER:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_global);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, 2);
                spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(null, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case VERIFIED_PARTNER:
            case GLOBAL_PARTNER_SUSPENDED:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_verified);
                drawable.setBounds(0, 0, ScreenUtil.dp2Px(16), ScreenUtil.dp2Px(16));
                CenterAlignImageSpan imageSpan1 = new CenterAlignImageSpan(drawable, 2);
                spannableString.setSpan(imageSpan1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(null, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }

        if (drawable != null) {
            ssb.append(spannableString);
            // The trailing space keeps the icon apart from the text appended next.
            ssb.append(" ");
        }
    }

    /**
     * Inflates one badge view per badge name and adds it to badgeLayout. Each call widens
     * spanMargin by 24dp, so badges must be loaded before setContent reads the margin.
     * AppSpUtil.getBadgeUrl must return non-null, because endsWith is called on the result.
     */
    private void loadingBadge(String badge, LinearLayout badgeLayout) {
        View newView = LayoutInflater.from(getContext()).inflate(R.layout.badge_layout, null);
        ImageView targetView = newView.findViewById(R.id.imageIV);

        String badgeUrl = AppSpUtil.getBadgeUrl(badgeListBean, badge);
        // A case-sensitive suffix check. SVG badges are decoded by Glide into a PictureDrawable,
        // with SvgSoftwareLayerSetter attached as the request listener. Other formats load
        // normally with both original and transformed images cached on disk.
        if (badgeUrl.endsWith("svg")) {
            Glide.with(getContext())
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(badgeUrl)
                    .into(targetView);
        } else {
            Glide.with(getContext())
                    .load(badgeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(targetView);
        }
        spanMargin += ScreenUtil.dp2Px(24);

        badgeLayout.addView(newView);

    }


    /**
     * Removes the children left from a previous bind before adding new ones, so badges never pile
     * up in a recycled row. Returns AppSpUtil.hasBadge for the list, or false when the list is
     * null or empty.
     */
    private boolean setBadge2(ItemViewHolder helper, List<String> badges) {

        boolean inTopList = false;
        LinearLayout badgeLayout = helper.getView(R.id.badgeLayout);
        badgeLayout.removeAllViews();
        if (badges != null && badges.size() > 0) {
            inTopList = AppSpUtil.hasBadge(badgeListBean, badges);
            for (String it : badges) {
                loadingBadge(it, badgeLayout);
            }
        }
        return inTopList;
    }

    /**
     * STAFF, GUARDIAN and BOT each show their icon and add 24dp. Any other role hides the view and
     * clears its drawable so a recycled row drops the old icon. A null role throws in the switch.
     */
    private void setRole(ItemViewHolder helper, Role role) {
        switch (role) {
            case STAFF:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_staff);
                spanMargin += ScreenUtil.dp2Px(24);
                break;

            case GUARDIAN:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_guardian);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            case BOT:
                helper.setGone(R.id.role, false);
                helper.setImageResource(R.id.role, R.drawable.role_bot);
                spanMargin += ScreenUtil.dp2Px(24);
                break;

            default:
                helper.setGone(R.id.role, true);
                helper.setImageDrawable(R.id.role, null);
                break;
        }
    }

    /**
     * OWNER and MODERATOR show their icon and add 24dp to the margin. Other values hide and clear
     * the view. As with setRole, the role must not be null.
     */
    private void setRoomRole(ItemViewHolder helper, RoomRole role) {
        switch (role) {
            case OWNER:
                helper.setGone(R.id.room_role, false);
                helper.setImageResource(R.id.room_role, R.drawable.role_streamer);
                spanMargin += ScreenUtil.dp2Px(24);
                break;

            case MODERATOR:
                helper.setGone(R.id.room_role, false);
                helper.setImageResource(R.id.room_role, R.drawable.role_moderator);
                spanMargin += ScreenUtil.dp2Px(24);
                break;
            default:
                helper.setGone(R.id.room_role, true);
                helper.setImageDrawable(R.id.room_role, null);
                break;
        }
    }

    private void setSub(ItemViewHolder helper, boolean isSub) {
    }

    /**
     * Compares with == instead of switching, so a null status falls into the hidden branch rather
     * than throwing. Both visible branches add 20dp.
     */
    private void setPartnerStatus(ItemViewHolder helper, PartnerStatus status) {
        if (status == PartnerStatus.GLOBAL_PARTNER) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_global);
            spanMargin += ScreenUtil.dp2Px(20);
        } else if (status == PartnerStatus.VERIFIED_PARTNER || status == PartnerStatus.GLOBAL_PARTNER_SUSPENDED) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_verified);
            spanMargin += ScreenUtil.dp2Px(20);
        } else {
            helper.setGone(R.id.verified, true);
            helper.setImageDrawable(R.id.verified, null);
        }
    }

    /**
     * Version without the avatar. The first line gets no indent and wrapped lines get 30dp. insert
     * changes ssb in place and returns the same builder.
     */
    private void setContent(BaseViewHolder helper, SpannableStringBuilder ssb) {
        SpannableStringBuilder ssbPrefix;
        // The direction of the default locale decides the mark. RTL locales get U+200F, the
        // right-to-left mark; others get U+200E, the left-to-right mark. The invisible mark makes
        // the paragraph take the UI direction even when the text starts with a name in the
        // opposite script.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            ssbPrefix = ssb.insert(0, "\u200F");
        } else {
            ssbPrefix = ssb.insert(0, "\u200E");
        }
        ssbPrefix.setSpan(new LeadingMarginSpan.Standard(0, ScreenUtil.dp2Px(30)), 0, ssbPrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.content, ssbPrefix);
    }

    /**
     * avatarFrameInfo must be non-null, since resId is read at once. A non-zero resId shows the
     * framed avatar; zero shows the plain one. The avatar URL is resized through
     * ImageUtil.SIHResize in both branches.
     */
    private void setContent(BaseViewHolder helper, String avatar, SpannableStringBuilder ssb, TopListAvatarFrameInfo avatarFrameInfo) {
        RelativeLayout avatarFrameLayout = (RelativeLayout) helper.getView(R.id.avatarFrameLayout);
        ImageView avatarFrameIv = (ImageView) helper.getView(R.id.avatarFrameIv);
        ImageView avatarIv2 = (ImageView) helper.getView(R.id.avatar2);
        ImageView avatarIv = (ImageView) helper.getView(R.id.avatar);
        if (avatarFrameInfo.resId != 0) {

            // has avatar frame
            avatarIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppBusinessUtil.showToolTips(v, avatarFrameInfo.isStreamer,
                            mActivity
                    );
                }
            });
            avatarFrameLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the plain avatar's space in the layout while the framed layout is
            // shown.
            avatarIv.setVisibility(View.INVISIBLE);
            GlideApp.with(getContext()).load(ImageUtil.SIHResize(avatar, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into(avatarIv2);
            avatarFrameIv.setImageResource(avatarFrameInfo.resId);

        } else {
            avatarIv.setVisibility(View.VISIBLE);
            avatarFrameLayout.setVisibility(View.GONE);
            GlideApp.with(getContext()).load(ImageUtil.SIHResize(avatar, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                    .placeholder(R.drawable.holder_avatar)
                    .into((ImageView) helper.getView(R.id.avatar));
        }


        SpannableStringBuilder ssbPrefix;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            ssbPrefix = ssb.insert(0, "\u200F");
        } else {
            ssbPrefix = ssb.insert(0, "\u200E");
        }
        // The first line starts spanMargin pixels in, past the avatar and the indicator icons that
        // the setters made visible. Wrapped lines start 30dp in. For the STAFF, global-partner,
        // one-badge example, the first line is indented 98dp and the rest 30dp.
        ssbPrefix.setSpan(new LeadingMarginSpan.Standard(spanMargin, ScreenUtil.dp2Px(30)), 0, ssbPrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.content, ssbPrefix);
    }


    /**
     * Scans from the newest row back and returns the index of the latest MESSAGE row that has no
     * id and the same sender display name and content as item. Returns -1 when none matches. For
     * example, with rows [msg "hi" no id, gift, msg "hi" no id] from the same sender, it returns
     * 2. Both message beans and their senders must be non-null.
     */
    public int getDummyIndex(SCMessageItem item) {
        if (getItemCount() == 0) return -1;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            SCMessageItem _item = getItem(i);
            if (_item.type == ChatType.MESSAGE && item.type == ChatType.MESSAGE) {
                SCMessageItem.MsgBean sourceBean = _item.message;
                SCMessageItem.MsgBean msgBean = item.message;
                if (sourceBean.id == null && msgBean.sender.getDisplayname().equals(sourceBean.sender.getDisplayname()) && msgBean.content.equals(sourceBean.content)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes at most one row, the latest match from getDummyIndex. Nothing happens when that
     * returns -1.
     */
    public void removeDummyItem(SCMessageItem item) {
        int index = getDummyIndex(item);
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * Scans from the end and removes the first MESSAGE row whose id equals the argument, then
     * stops. Rows without an id are skipped, and no match leaves the list unchanged.
     */
    public void removeItemById(String id) {
        if (getItemCount() == 0) return;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            SCMessageItem _item = getItem(i);
            if (_item.type == ChatType.MESSAGE) {
                SCMessageItem.MsgBean sourceBean = _item.message;
                if (sourceBean.id != null && sourceBean.id.equals(id)) {
                    remove(i);
                    return;
                }
            }
        }
    }

    /**
     * The indexes only set the count: endIndex - startIndex + 1 rows are always removed from the
     * front, where the oldest rows sit. For example, startIndex 0 and endIndex 49 removes the
     * first 50 rows. The call returns without change if fewer rows exist, and does nothing when
     * endIndex is below startIndex.
     */
    public void optimizeList(int startIndex, int endIndex) {
        if (getData().size() < endIndex - startIndex + 1) return;
        for (int i = startIndex; i <= endIndex; i++) {
            remove(0);
        }

    }


    /**
     * Returns the first (oldest) GIFT row with the same sender display name, the same DonationType
     * and gift icon URL, and a FormatUtil.formatGap below 10.0 between the two createdAt values.
     * Returns -1 if there is none. item must be a gift row with sender, icon URL and timestamps
     * set, and so must every stored gift row that is compared.
     */
    public int getIndex4Combine(SCMessageItem item) {
        if (getItemCount() == 0) return -1;
        String name = item.gift.sender.getDisplayname();
        DonationType giftType = item.gift.gift;
        for (int i = 0; i < getItemCount(); i++) {
            SCMessageItem _item = getItem(i);
            // Rows of other types are skipped. Each row's type must be non-null, because equals is
            // called on it.
            if (!_item.type.equals(ChatType.GIFT)) continue;
            if (
                    _item.gift.sender.getDisplayname().equals(name)
                            && _item.gift.gift == giftType
                            && FormatUtil.formatGap(_item.gift.createdAt, item.gift.createdAt) < 10.0
                            && _item.gift.giftIconUrl.equals(item.gift.giftIconUrl)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Looks up the common row views once, at construction. The binding code in this adapter still
     * fetches views by id through BaseViewHolder.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        ImageView mImgRole;
        ImageView mImgRoomRole;
        TextView mTxtTag;
        ImageView mImgAvatar;
        ImageView mVerified;
        TextView mTxtContent;
        View mLayRoot;

        /**
         * findViewById returns null for any id missing from the inflated layout, so these fields
         * may be null for layouts without those views.
         */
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

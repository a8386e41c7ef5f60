/*
 * Turns each kind of incoming chat event into one list row that a BaseRecyclerViewAdapterHelper
 * multi-type adapter can render. Every constructor sets three things: itemType, which picks the
 * row layout; type, the ChatType saying what happened; and exactly one payload field, built by a
 * matching inner bean that copies values out of the event fragment. All other payload fields stay
 * null, so readers switch on type before reading a payload. Two constructors take locally built
 * data instead of a fragment and stamp the current time themselves.
 */
package io.daltador.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import go.daltador.fragment.ChatBanFragment;
import go.daltador.fragment.ChatClipFragment;
import go.daltador.fragment.ChatEmoteAddFragment;
import go.daltador.fragment.ChatFollowFragment;
import go.daltador.fragment.ChatGiftFragment;
import go.daltador.fragment.ChatGiftSubFragment;
import go.daltador.fragment.ChatGiftSubReceiveFragment;
import go.daltador.fragment.ChatHostFragment;
import go.daltador.fragment.ChatModeratorFragment;
import go.daltador.fragment.ChatResubFragment;
import go.daltador.fragment.ChatSubFragment;
import go.daltador.fragment.ChatSubStreakFragment;
import go.daltador.fragment.ChatTCValueAddFragment;
import go.daltador.fragment.ChatTextFragment;
import go.daltador.fragment.ChatTimeoutFragment;
import go.daltador.fragment.ChatUnBanFragment;
import go.daltador.type.BadgeType;
import go.daltador.type.ChatType;
import go.daltador.type.DonationType;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import io.daltador.util.FormatUtil;

import java.util.List;

public class SCMessageItem implements MultiItemEntity {
    public ChatType type;
    /**
     * No constructor sets this, so every item starts unread (false).
     */
    public boolean isRead;

    /**
     * Row layout category, one of the four MSG_ constants. It is independent of type: a MESSAGE
     * row may be MSG_IMG (an added emote) or whatever layout the caller passes, and a CLIP row
     * uses MSG_TXT.
     */
    private int itemType;
    public static final int MSG_TXT = 0;
    public static final int MSG_IMG = 1;
    public static final int MSG_ACTION = 2;
    public static final int MSG_OPERATION = 3;
    /**
     * The multi-type adapter calls this to choose the view holder; the value is fixed at
     * construction.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Payload fields: exactly one is non-null per item, and it matches type, e.g. type BAN means
     * only ban is set.
     */
    public MsgBean message;
    public GiftBean gift;
    public FollowBean follow;
    public SubscriptionBean subscription;
    public ResubBean resub;
    public SubStreakBean subStreak;
    public GiftSubBean giftSub;
    public GiftSubReceiveBean giftSubReceive;
    public HostBean host;
    public ModBean mod;
    public BanBean ban;
    public UnBanBean unBan;
    public TimeoutBean timeout;
    public ChestBean chest;
    public ClipBean clip;

    /**
     * Non-static inner class with private constructors, so only the SCMessageItem constructors can
     * create it and each instance belongs to its outer item. It backs text messages, emote
     * additions and locally composed messages, each filling a different subset of fields.
     */
    public class MsgBean {
        public String id;
        public UserBean sender;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public String content;
        public int subLength;
        public List<Integer> emojis;
        public String emote;
        /**
         * At most 10 digits (seconds) when set: fragment values pass through realCreatedAt and
         * local messages use currentTimeMillis()/1000. The emote constructor leaves it null.
         */
        public Long createdAt;
        /**
         * Neither badges nor badgesStr is filled by any constructor in this class.
         */
        public List<BadgeType> badges;
        public List<String> badgesStr;

        /**
         * Copies a received text message; emote stays null.
         */
        private MsgBean(ChatTextFragment msgFragment){
            id = msgFragment.id();
            sender = new UserBean(msgFragment.sender().fragments().sCUserFragment());
            role = msgFragment.role();
            roomRole = msgFragment.roomRole();
            subscribing = msgFragment.subscribing();
            content = msgFragment.content();
            subLength = msgFragment.subLength();
            emojis = msgFragment.emojis();
            createdAt = realCreatedAt(msgFragment.createdAt());
        }

        /**
         * For locally composed messages: role is read from the sender's UserBean, and id and
         * createdAt are left null, with createdAt filled by the calling SCMessageItem constructor
         * right after.
         */
        private MsgBean(UserBean user, RoomRole roomRole, boolean subscribing, String content, List<Integer> emojis){
            this.sender = user;
            this.role = user.getRole();
            this.roomRole = roomRole;
            this.subscribing = subscribing;
            this.content = content;
            this.emojis = emojis;
        }

        /**
         * Keeps the first 10 decimal digits, the length of a seconds timestamp, so milli-, micro-
         * or nanosecond inputs all reduce to seconds. Example: 1234567890123 (13 digits) becomes
         * 1234567890, while 123456 (under 10 digits) is returned unchanged.
         */
        private Long realCreatedAt(Long createAt) {
            String strCreateAt=Long.toString(createAt);
            if(strCreateAt.length()>=10){//真实值为10位
                return Long.parseLong(strCreateAt.substring(0,10));
            }else{
                return createAt;
            }
        }

        /**
         * Emote addition: fills emote instead of content and leaves id, content, emojis and
         * createdAt null.
         */
        private MsgBean(ChatEmoteAddFragment msgFragment){
            sender = new UserBean(msgFragment.sender().fragments().sCUserFragment());
            role = msgFragment.role();
            roomRole = msgFragment.roomRole();
            subscribing = msgFragment.subscribing();
            emote = msgFragment.emote();
        }

    }

    public class FollowBean {
        public String id;
        public UserBean sender;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        private FollowBean(ChatFollowFragment followFragment){
            id = followFragment.id();
            sender = new UserBean(followFragment.sender().fragments().sCUserFragment());
            role = followFragment.role();
            roomRole = followFragment.roomRole();
            subscribing = followFragment.subscribing();
        }
    }

    public class SubscriptionBean {
        public String id;
        public UserBean sender;
        public int month;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        private SubscriptionBean(ChatSubFragment subscriptionFragment){
            id = subscriptionFragment.id();
            sender = new UserBean(subscriptionFragment.sender().fragments().sCUserFragment());
            month = subscriptionFragment.month();
            role = subscriptionFragment.role();
            roomRole = subscriptionFragment.roomRole();
            subscribing = subscriptionFragment.subscribing();
        }
    }

    /**
     * Carries both month and length from the fragment as-is; nothing here relates the two.
     */
    public class ResubBean {
        public String id;
        public UserBean sender;
        public int month;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public int length;
        private ResubBean(ChatResubFragment resubFragment){
            id = resubFragment.id();
            sender = new UserBean(resubFragment.sender().fragments().sCUserFragment());
            month = resubFragment.month();
            length = resubFragment.length();
            role = resubFragment.role();
            roomRole = resubFragment.roomRole();
            subscribing = resubFragment.subscribing();
        }
    }

    /**
     * Same shape as ResubBean but without month.
     */
    public class SubStreakBean {
        public String id;
        public UserBean sender;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public int length;

        private SubStreakBean(ChatSubStreakFragment substreakFragment){
            id = substreakFragment.id();
            sender = new UserBean(substreakFragment.sender().fragments().sCUserFragment());
            length = substreakFragment.length();
            role = substreakFragment.role();
            roomRole = substreakFragment.roomRole();
            subscribing = substreakFragment.subscribing();
        }
    }

    /**
     * Static and publicly constructible, unlike the other payload beans, so a GiftBean can be
     * built outside any item and wrapped later through SCMessageItem(GiftBean).
     */
    public static class GiftBean {
        public GiftBean(ChatGiftFragment fragment){
            id = fragment.id();
            // Taken raw from the fragment, without the 10-digit truncation MsgBean applies to its
            // timestamp.
            createdAt = fragment.createdAt();
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
            // Mapped through DonationType.safeValueOf, the same conversion StickyGiftBean uses for
            // chat gifts.
            gift = DonationType.safeValueOf(fragment.gift());
            amount = fragment.amount();
            recentCount = fragment.recentCount();
            expireDuration = fragment.expireDuration();
            message = fragment.message();
            cryptocurrency = fragment.cryptocurrency();
            giftIconUrl = fragment.giftIconUrl();
            giftBarrageDuration = fragment.giftBarrageDuration();
            giftEffectPosition = fragment.effectPosition();
            giftEffectUrl = fragment.giftEffectUrl();
        }

        /**
         * For a locally built gift, createdAt is the wall clock in nanoseconds, the unit
         * FormatUtil.formatGap reads, rather than the fragment's. Cryptocurrency, icon, effect and
         * duration fields keep their defaults.
         */
        public GiftBean(UserBean sender, RoomRole roomRole, boolean subscribing, String id, DonationType gift, String amount, String message){
            this.id = id;
            this.createdAt = System.currentTimeMillis() * 1000000L;
            this.sender = sender;
            // With no fragment to read from, role comes from the sender's own UserBean.
            this.role = sender.getRole();
            this.roomRole = roomRole;
            this.subscribing = subscribing;
            this.gift = gift;
            this.amount = amount;
            this.message = message;
        }

        public String id;
        public long createdAt;
        public UserBean sender;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public DonationType gift;
        public String amount;
        public int recentCount;
        public int expireDuration;
        public String message;
        public ChatGiftFragment.Cryptocurrency cryptocurrency;
        public String giftIconUrl;
        public int giftBarrageDuration;
        public int giftEffectPosition;
        public String giftEffectUrl;
    }

    public class GiftSubBean {
        public String id;
        public UserBean sender;
        public String receiver;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public int count;

        private GiftSubBean(ChatGiftSubFragment fragment) {
            id = fragment.id();
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
            receiver = fragment.receiver();
            // count() is boxed and may be null; in that case count keeps its default 0.
            if (fragment.count() != null) {
                count = fragment.count();
            }
        }
    }

    public class GiftSubReceiveBean {
        public String id;
        public UserBean sender;
        /**
         * Kept as the fragment's plain string, whereas sender is wrapped in a UserBean.
         */
        public String gifter;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;

        private GiftSubReceiveBean(ChatGiftSubReceiveFragment fragment) {
            id = fragment.id();
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
            gifter = fragment.gifter();
        }
    }

    public class HostBean {
        public UserBean sender;
        public int viewer;
        public String streamerDisplay;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;

        /**
         * streamerDisplay comes from the caller, not the fragment; the fragment supplies sender,
         * viewer and the role flags.
         */
        private HostBean(ChatHostFragment fragment, String streamer) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            viewer = fragment.viewer();
            streamerDisplay = streamer;
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
        }
    }

    /**
     * ModBean, BanBean, UnBanBean and TimeoutBean carry no role or subscribing fields, only sender
     * plus one detail field.
     */
    public class ModBean {
        public UserBean sender;
        public boolean add;

        private ModBean(ChatModeratorFragment fragment) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            add = fragment.add();
        }
    }

    public class BanBean {
        public UserBean sender;
        public String byDisplayName;

        private BanBean(ChatBanFragment fragment) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            // Only the display name is kept from the bannedBy object; the same holds for
            // unbannedBy in UnBanBean.
            byDisplayName = fragment.bannedBy().displayname();
        }
    }

    public class UnBanBean {
        public UserBean sender;
        public String byDisplayName;

        private UnBanBean(ChatUnBanFragment fragment) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            byDisplayName = fragment.unbannedBy().displayname();
        }
    }

    public class TimeoutBean {
        public UserBean sender;
        public int minute;

        private TimeoutBean(ChatTimeoutFragment fragment) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            minute = fragment.minute();
        }
    }

    public class ChestBean {
        public UserBean sender;
        public String amount;
        public String totalAmount;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;

        /**
         * Both amounts are turned into display strings by FormatUtil.formatChest here, so the raw
         * numeric values are not kept on the bean.
         */
        private ChestBean(ChatTCValueAddFragment fragment) {
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
            amount = FormatUtil.formatChest(fragment.amount());
            totalAmount = FormatUtil.formatChest(fragment.totalAmount());
        }
    }

    public class ClipBean {
        public String id;
        public UserBean sender;
        public Role role;
        public boolean subscribing;
        public RoomRole roomRole;
        public String url;

        private ClipBean(ChatClipFragment fragment) {
            id = fragment.id();
            sender = new UserBean(fragment.sender().fragments().sCUserFragment());
            role = fragment.role();
            roomRole = fragment.roomRole();
            subscribing = fragment.subscribing();
            url = fragment.url();
        }
    }

    /**
     * Unlike the other fragment constructors, itemType is chosen by the caller rather than fixed.
     */
    public SCMessageItem(ChatTextFragment msgFragment, int itemType) {
        this.itemType = itemType;
        type = ChatType.MESSAGE;
        message = new MsgBean(msgFragment);
    }

    /**
     * Gift, follow, subscription, resub, streak, gift-sub, gift-sub-receive, host and chest events
     * all use the MSG_ACTION layout.
     */
    public SCMessageItem(ChatGiftFragment giftFragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.GIFT;
        gift = new GiftBean(giftFragment);
    }

    public SCMessageItem(ChatFollowFragment followFragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.FOLLOW;
        follow = new FollowBean(followFragment);
    }

    public SCMessageItem(ChatSubFragment subscriptionFragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.SUBSCRIPTION;
        subscription = new SubscriptionBean(subscriptionFragment);
    }

    public SCMessageItem(ChatResubFragment resubFragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.EXTENDSUB;
        resub = new ResubBean(resubFragment);
    }

    public SCMessageItem(ChatSubStreakFragment substreakFragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.SUBSTREAK;
        subStreak = new SubStreakBean(substreakFragment);
    }

    public SCMessageItem(ChatGiftSubFragment fragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.GIFTSUB;
        giftSub = new GiftSubBean(fragment);
    }

    public SCMessageItem(ChatGiftSubReceiveFragment fragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.GIFTSUBRECEIVE;
        giftSubReceive = new GiftSubReceiveBean(fragment);
    }

    public SCMessageItem(ChatHostFragment fragment, String streamer) {
        this.itemType = MSG_ACTION;
        type = ChatType.HOST;
        host = new HostBean(fragment, streamer);
    }

    /**
     * Moderation events (mod, ban, unban, timeout) share the MSG_OPERATION layout.
     */
    public SCMessageItem(ChatModeratorFragment fragment) {
        this.itemType = MSG_OPERATION;
        type = ChatType.MOD;
        mod = new ModBean(fragment);
    }

    public SCMessageItem(ChatBanFragment fragment) {
        this.itemType = MSG_OPERATION;
        type = ChatType.BAN;
        ban = new BanBean(fragment);
    }

    public SCMessageItem(ChatUnBanFragment fragment) {
        this.itemType = MSG_OPERATION;
        type = ChatType.UNBAN;
        unBan = new UnBanBean(fragment);
    }

    public SCMessageItem(ChatTimeoutFragment fragment) {
        this.itemType = MSG_OPERATION;
        type = ChatType.TIMEOUT;
        timeout = new TimeoutBean(fragment);
    }

    /**
     * A clip uses the text layout but keeps its own CLIP type.
     */
    public SCMessageItem(ChatClipFragment fragment) {
        this.itemType = MSG_TXT;
        type = ChatType.CLIP;
        clip = new ClipBean(fragment);
    }

    /**
     * Emote additions reuse ChatType.MESSAGE; only itemType MSG_IMG and a non-null emote set them
     * apart from text rows.
     */
    public SCMessageItem(ChatEmoteAddFragment msgFragment) {
        this.itemType = MSG_IMG;
        type = ChatType.MESSAGE;
        message = new MsgBean(msgFragment);
    }

    public SCMessageItem(ChatTCValueAddFragment fragment) {
        this.itemType = MSG_ACTION;
        type = ChatType.TCVALUE;
        chest = new ChestBean(fragment);
    }

    /**
     * Stores the given GiftBean reference itself, not a copy, so later changes to that bean show
     * in this item.
     */
    public SCMessageItem(GiftBean giftBean) {
        this.itemType = MSG_ACTION;
        type = ChatType.GIFT;
        gift = giftBean;
    }

    /**
     * Builds a message composed locally rather than received from the chat feed.
     */
    public SCMessageItem(UserBean user, RoomRole roomRole, boolean subscribing, String message, List<Integer> emojis, int itemType) {
        this.itemType = itemType;
        type = ChatType.MESSAGE;
        this.message = new MsgBean(user, roomRole, subscribing, message, emojis);
        // Whole seconds, matching the 10-digit form realCreatedAt yields for received messages;
        // e.g. currentTimeMillis 1234567890123 gives 1234567890.
        this.message.createdAt = System.currentTimeMillis() / 1000;
    }
}

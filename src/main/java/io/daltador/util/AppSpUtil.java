/*
 * Keeps small app records as Gson JSON strings in the SpUtil store and answers lookups on them: a
 * block list of user names, subscription and gift-subscription tags keyed by user and purchase
 * token, streamer and supporter ranking lists, and a badge catalogue. Each put method reads the
 * JSON under a Configs key, edits the decoded bean and writes it back whole. Every method swallows
 * exceptions, so getters give null and lookups a neutral value when reading or parsing fails.
 * Billing purchases are matched to stored tags by purchase token, and the ranking lists drive the
 * avatar-frame choice.
 */
package io.daltador.util;

import static io.daltador.util.Configs.BADGE_LIST_STR;
import static io.daltador.util.Configs.BLOCK_STR;
import static io.daltador.util.Configs.GIFT_SUB_TAG_STR;
import static io.daltador.util.Configs.STREAMER_TOP_USER_LIST_INFO_STR;
import static io.daltador.util.Configs.SUB_TAG_STR;
import static io.daltador.util.Configs.SUPPORTER_TOP_USER_LIST_INFO_STR;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.gson.Gson;

import go.daltador.ListBadgeResourceQuery;

import io.daltador.R;
import io.daltador.bean.TopListInfoBean;
import io.daltador.bean.TopUserInfoBean;
import io.daltador.bean.TopUserListInfoBean;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.bean.live.BadgeBean;
import io.daltador.bean.live.BadgeListBean;
import io.daltador.bean.live.BlockInfoBean;
import io.daltador.bean.live.GIftSubTagLIstBean;
import io.daltador.bean.live.GiftSubTagBean;
import io.daltador.bean.live.SubTagBean;
import io.daltador.bean.live.SubTagLIstBean;
import io.daltador.common.vo.Resource;
import io.daltador.eventbus.RankListEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppSpUtil {
    /**
     * Adds userName to the stored block list unless an equal name is already there, so repeated
     * calls leave one entry. If nothing decodes, a new bean with an empty list is created first. A
     * failure before the final write leaves the stored value unchanged.
     */
    public static void putBlockUser(String userName) {
        try {
            Gson gson = new Gson();
            BlockInfoBean blockInfoBean = gson.fromJson(SpUtil.get(BLOCK_STR, ""), BlockInfoBean.class);
            if (blockInfoBean == null) {
                blockInfoBean = new BlockInfoBean();
                blockInfoBean.setBlockList(new ArrayList<String>());
            }
            ArrayList<String> blockList = blockInfoBean.getBlockList();
            for (int j = 0; j < blockList.size(); j++) {
                if (blockList.get(j).equals(userName)) {
                    return;
                }
            }
            blockList.add(userName);
            SpUtil.putString(BLOCK_STR, gson.toJson(blockInfoBean));
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the block list on every call and returns null when nothing parses or decoding
     * throws.
     */
    public static BlockInfoBean getBlockUser() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(SpUtil.get(BLOCK_STR, ""), BlockInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True only when the stored list holds a name equal to userName. With nothing stored,
     * getBlockUser gives null, the field access throws, and the catch returns false. A null
     * userName also ends in false.
     */
    public static boolean hasContainsBlock(String userName) {
        try {
            ArrayList<String> blockList = getBlockUser().blockList;
            for (int j = 0; j < blockList.size(); j++) {
                if (userName.equals(blockList.get(j))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Records a subscription tag for a purchase. An entry with the same user name and purchase
     * token blocks a duplicate, with requestId compared against purchaseToken. The same user with
     * a new token gets a new entry. The topic is stored with the tag and later returned by
     * getUserNameByProductId.
     */
    public static void putSubTagBean(String userName, String requestId, String topic) {
        try {
            Gson gson = new Gson();
            SubTagLIstBean subTagLIstBean = gson.fromJson(SpUtil.get(SUB_TAG_STR, ""), SubTagLIstBean.class);
            if (subTagLIstBean == null) {
                subTagLIstBean = new SubTagLIstBean();
                subTagLIstBean.tagBeans = new ArrayList<>();
            }
            ArrayList<SubTagBean> tagBeans = subTagLIstBean.tagBeans;
            for (int j = 0; j < tagBeans.size(); j++) {
                if (tagBeans.get(j).username.equals(userName) && tagBeans.get(j).purchaseToken.equals(requestId)) {
                    return;
                }
            }
            tagBeans.add(new SubTagBean(userName, requestId, topic));
            SpUtil.putString(SUB_TAG_STR, gson.toJson(subTagLIstBean));
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as putSubTagBean, for gift subscriptions under GIFT_SUB_TAG_STR. The duplicate
     * key is the sender, checked against each entry's username, plus the purchase token. Receiver
     * and quantity are stored alongside.
     */
    public static void putGiftSubTagBean(String sender, String purchaseToken, String receiver, int quantity) {
        try {
            Gson gson = new Gson();
            GIftSubTagLIstBean subTagLIstBean = gson.fromJson(SpUtil.get(GIFT_SUB_TAG_STR, ""), GIftSubTagLIstBean.class);
            if (subTagLIstBean == null) {
                subTagLIstBean = new GIftSubTagLIstBean();
                subTagLIstBean.tagBeans = new ArrayList<>();
            }
            ArrayList<GiftSubTagBean> tagBeans = subTagLIstBean.tagBeans;
            for (int j = 0; j < tagBeans.size(); j++) {
                if (tagBeans.get(j).username.equals(sender) && tagBeans.get(j).purchaseToken.equals(purchaseToken)) {
                    return;
                }
            }
            tagBeans.add(new GiftSubTagBean(sender, purchaseToken, receiver, quantity));
            SpUtil.putString(GIFT_SUB_TAG_STR, gson.toJson(subTagLIstBean));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the supporter ranking as one entry per item of topSub, in the given order. Each entry
     * holds the user name passed through StringUtil.getString, the rank, and a false flag.
     */
    public static void putSupporterTopUserListBean(List<EasterListItemInfo> topSub) {
        try {
            Gson gson = new Gson();
            TopUserListInfoBean infoBean = gson.fromJson(SpUtil.get(SUPPORTER_TOP_USER_LIST_INFO_STR, ""), TopUserListInfoBean.class);
            if (infoBean == null) {
                infoBean = new TopUserListInfoBean();
                infoBean.infoBeans = new ArrayList<>();
            }
            // The decoded old value only supplies the bean. Replacing its list here makes every
            // call a full overwrite, so earlier entries never survive.
            infoBean.infoBeans = new ArrayList<>();
            for (int i = 0; i < topSub.size(); i++) {
                infoBean.infoBeans.add(new TopUserInfoBean(StringUtil.getString(topSub.get(i).userName), topSub.get(i).rank, false));
            }
            SpUtil.putStringCommit(SUPPORTER_TOP_USER_LIST_INFO_STR, gson.toJson(infoBean));
            // The event is posted only for a non-empty ranking. An empty topSub still overwrites
            // the stored list but notifies no subscriber.
            if (infoBean.infoBeans.size() > 0) {
                EventBus.getDefault().post(new RankListEvent());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Streamer counterpart of putSupporterTopUserListBean. It follows the same overwrite and event
     * rule under STREAMER_TOP_USER_LIST_INFO_STR, with the flag set to true.
     */
    public static void putStreamerTopUserListBean(List<EasterListItemInfo> topGift) {
        try {
            Gson gson = new Gson();
            TopUserListInfoBean infoBean = gson.fromJson(SpUtil.get(STREAMER_TOP_USER_LIST_INFO_STR, ""), TopUserListInfoBean.class);
            if (infoBean == null) {
                infoBean = new TopUserListInfoBean();
                infoBean.infoBeans = new ArrayList<>();
            }
            infoBean.infoBeans = new ArrayList<>();
            for (int i = 0; i < topGift.size(); i++) {
                infoBean.infoBeans.add(new TopUserInfoBean(StringUtil.getString(topGift.get(i).userName), topGift.get(i).rank, true));
            }
            SpUtil.putStringCommit(STREAMER_TOP_USER_LIST_INFO_STR, gson.toJson(infoBean));
            if (infoBean.infoBeans.size() > 0) {
                EventBus.getDefault().post(new RankListEvent());
            }
        } catch (Exception e) {
        }
    }

    /**
     * This getter and the next three decode their key fresh on every call and return null on any
     * decoding failure, so callers must handle null.
     */
    public static SubTagLIstBean getSubTagListBean() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(SpUtil.get(SUB_TAG_STR, ""), SubTagLIstBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static GIftSubTagLIstBean getGiftSubTagListBean() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(SpUtil.get(GIFT_SUB_TAG_STR, ""), GIftSubTagLIstBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static TopUserListInfoBean getStreamerTopUserListInfoBean() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(SpUtil.get(STREAMER_TOP_USER_LIST_INFO_STR, ""), TopUserListInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static TopUserListInfoBean getSupporterTopUserListInfoBean() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(SpUtil.get(SUPPORTER_TOP_USER_LIST_INFO_STR, ""), TopUserListInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every tag matching both user name and purchase token, then writes the list back even
     * when nothing matched. With nothing stored, it returns without writing.
     */
    public static void removeSubTagBean(String userName, String requestId) {
        try {
            Gson gson = new Gson();
            SubTagLIstBean subTagLIstBean = gson.fromJson(SpUtil.get(SUB_TAG_STR, ""), SubTagLIstBean.class);
            if (subTagLIstBean == null) {
                return;
            }
            // The iterator's own remove lets entries be dropped during the walk without skipping
            // the element after a removed one.
            Iterator<SubTagBean> iterator = subTagLIstBean.tagBeans.iterator();
            while (iterator.hasNext()) {
                SubTagBean subTagBean = iterator.next();
                if (subTagBean.username.equals(userName) && subTagBean.purchaseToken.equals(requestId)) {
                    iterator.remove();
                }
            }
            SpUtil.putString(SUB_TAG_STR, gson.toJson(subTagLIstBean));
        } catch (Exception e) {
        }
    }


    /**
     * Gift counterpart of removeSubTagBean, working under GIFT_SUB_TAG_STR.
     */
    public static void removeGiftSubTagBean(String userName, String requestId) {
        try {
            Gson gson = new Gson();
            GIftSubTagLIstBean subTagLIstBean = gson.fromJson(SpUtil.get(GIFT_SUB_TAG_STR, ""), GIftSubTagLIstBean.class);
            if (subTagLIstBean == null) {
                return;
            }
            Iterator<GiftSubTagBean> iterator = subTagLIstBean.tagBeans.iterator();
            while (iterator.hasNext()) {
                GiftSubTagBean subTagBean = iterator.next();
                if (subTagBean.username.equals(userName) && subTagBean.purchaseToken.equals(requestId)) {
                    iterator.remove();
                }
            }
            SpUtil.putString(GIFT_SUB_TAG_STR, gson.toJson(subTagLIstBean));
        } catch (Exception e) {
        }
    }


    /**
     * Finds the first stored tag, in stored order, whose purchase token equals the token of any
     * given history record, and returns {username, purchaseToken, topicId}. It returns null when
     * nothing matches or when no tags are stored, because the null bean throws into the catch.
     * Example: tags [A/t1, B/t2] with records [t2, t1] yield A's entry, since the outer loop runs
     * over the tags.
     */
    public static String[] getUserNameByProductId(List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        try {
            ArrayList<SubTagBean> tagBeans = getSubTagListBean().tagBeans;
            for (int j = 0; j < tagBeans.size(); j++) {
                for (int i = 0; i < purchaseHistoryRecordList.size(); i++) {
                    if (purchaseHistoryRecordList.get(i).getPurchaseToken().equals(tagBeans.get(j).purchaseToken)) {
                        return new String[]{tagBeans.get(j).username, tagBeans.get(j).purchaseToken, tagBeans.get(j).topicId};
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Gift counterpart that takes billing Purchase objects. A match returns {username, receiver,
     * purchaseToken, amount as a decimal string}, so an amount of 3 becomes "3".
     */
    public static String[] getUserNameByProductIdGift(List<Purchase> purchaseHistoryRecordList) {
        try {
            ArrayList<GiftSubTagBean> tagBeans = getGiftSubTagListBean().tagBeans;
            for (int j = 0; j < tagBeans.size(); j++) {
                for (int i = 0; i < purchaseHistoryRecordList.size(); i++) {
                    if (purchaseHistoryRecordList.get(i).getPurchaseToken().equals(tagBeans.get(j).purchaseToken)) {
                        return new String[]{tagBeans.get(j).username, tagBeans.get(j).receiver, tagBeans.get(j).purchaseToken, tagBeans.get(j).amount + ""};
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
    /**
     * Frames for streamer ranks: indexes 0 to 2 serve ranks 1 to 3, and index 3 serves ranks 4 to
     * 10.
     */
    static int[] headFrameRes = new int[]{R.drawable.top_list_frame_top1, R.drawable.top_list_frame_top2, R.drawable.top_list_frame_top3, R.drawable.top_list_frame_topx};
    /**
     * Chooses an avatar frame from the stored rankings. The streamer list is searched first, so a
     * user on both lists gets the streamer result with a true flag. A supporter match gives the
     * supporter frame with false. A non-numeric rank or a missing stored list throws and yields
     * (0, false) from the catch.
     */
    public static TopListAvatarFrameInfo getAvatarFrameByUsername(String username) {
        try {
            TopUserListInfoBean bean1 = getStreamerTopUserListInfoBean();
            ArrayList<TopUserInfoBean> infoBeans1 = bean1.infoBeans;
            for (int i = 0; i < infoBeans1.size(); i++) {
                if (username.equals(infoBeans1.get(i).userName)) {
                    // Example: rank "2" picks headFrameRes[1], "7" picks headFrameRes[3], and "15"
                    // gives resource 0 with true. A listed streamer outside the top ten therefore
                    // still reports true.
                    int ranklevel = Integer.parseInt(infoBeans1.get(i).rank);
                    if(ranklevel<11){
                        if(ranklevel<4){
                            return new TopListAvatarFrameInfo(headFrameRes[ranklevel-1],true);
                        }else {
                            return new TopListAvatarFrameInfo(headFrameRes[3],true);
                        }
                    }else {
                        return new TopListAvatarFrameInfo(0,true);
                    }
                }
            }

            TopUserListInfoBean bean2 = getSupporterTopUserListInfoBean();
            ArrayList<TopUserInfoBean> infoBeans2 = bean2.infoBeans;
            for (int i = 0; i < infoBeans2.size(); i++) {
                if (username.equals(infoBeans2.get(i).userName)) {

                    // A supporter ranked 11 or worse breaks out of the loop and gets the same (0,
                    // false) as an unlisted user.
                    int level = Integer.parseInt(infoBeans2.get(i).rank);
                    if(level<11){
                        return new TopListAvatarFrameInfo(R.drawable.top_list_frame_top_support,false);
                    }else {
                        break;
                    }

                }
            }

            return new TopListAvatarFrameInfo(0,false);
        } catch (Exception e) {
        }
        return new TopListAvatarFrameInfo(0,false);

    }

    /**
     * Applies the same frame rules as the single-argument overload, but reads both rankings from
     * the given bean instead of from storage. A null bean or a null inner list ends in (0, false)
     * through the catch.
     */
    public static TopListAvatarFrameInfo getAvatarFrameByUsername(String username, TopListInfoBean bean1) {
        try {
            ArrayList<TopUserInfoBean> infoBeans1 = bean1.topUserListInfoBeanStreamer.infoBeans;
            for (int i = 0; i < infoBeans1.size(); i++) {
                if (username.equals(infoBeans1.get(i).userName)) {
                    int topRank = Integer.parseInt(infoBeans1.get(i).rank);

                    if(topRank<11){
                        if(topRank<4){
                            return new TopListAvatarFrameInfo(headFrameRes[topRank-1],true);
                        }else {
                            return new TopListAvatarFrameInfo(headFrameRes[3],true);
                        }
                    }else {
                        return new TopListAvatarFrameInfo(0,true);
                    }

                }
            }

            ArrayList<TopUserInfoBean> infoBeans2 = bean1.topUserListInfoBeanSupporter.infoBeans;
            for (int i = 0; i < infoBeans2.size(); i++) {
                if (username.equals(infoBeans2.get(i).userName)) {
                    int topRank = Integer.parseInt(infoBeans2.get(i).rank);
                    if(topRank<11){
                        return new TopListAvatarFrameInfo(R.drawable.top_list_frame_top_support,false);
                    }else {
                        return new TopListAvatarFrameInfo(0,false);
                    }

                }
            }

            return new TopListAvatarFrameInfo(0,false);
        } catch (Exception e) {
        }
        return new TopListAvatarFrameInfo(0,false);

    }




    /**
     * Rebuilds the whole badge catalogue from a query response, keeping name, url and description
     * for each badge in response order, and overwrites BADGE_LIST_STR. If the response, its data
     * or any list access throws, nothing is written and the old catalogue stays.
     */
    public static void putBadgeListBean(Resource<ListBadgeResourceQuery.Data> response2) {
        try {
            Gson gson = new Gson();
            BadgeListBean listBean = new BadgeListBean();
            listBean.badgeBeans = new ArrayList<>();
            List<ListBadgeResourceQuery.ListBadgeResource> badgeList = response2.getData().listBadgeResource();
            for (int i = 0; i < badgeList.size(); i++) {
                String badge = badgeList.get(i).name();
                String url = badgeList.get(i).url();
                String description = badgeList.get(i).description();
                BadgeBean badgeBean = new BadgeBean(badge, url, description);
                listBean.badgeBeans.add(badgeBean);
            }
            SpUtil.putString(BADGE_LIST_STR, gson.toJson(listBean));
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the stored catalogue and returns null when nothing parses or decoding throws.
     */
    public static BadgeListBean getBadgeListBean() {
        try {
            Gson gson = new Gson();
            BadgeListBean badgeListBean = gson.fromJson(SpUtil.get(BADGE_LIST_STR, ""), BadgeListBean.class);
            return badgeListBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the url of the first badge whose name equals name. It returns an empty string when
     * nothing matches, when the catalogue is null, or when the scan reaches a stored null name.
     */
    public static String getBadgeUrl(BadgeListBean badgeListBean, String name) {
        try {
            for (int i = 0; i < badgeListBean.badgeBeans.size(); i++) {
                if (badgeListBean.badgeBeans.get(i).name.equals(name)) {
                    return badgeListBean.badgeBeans.get(i).url;
                }
            }            
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * Same lookup as getBadgeUrl, but returns the description field instead.
     */
    public static String getBadgeUDesc(BadgeListBean badgeListBean, String name) {
        try {
            for (int i = 0; i < badgeListBean.badgeBeans.size(); i++) {
                if (badgeListBean.badgeBeans.get(i).name.equals(name)) {
                    return badgeListBean.badgeBeans.get(i).desc;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * True when any stored badge name equals any name in badges. The outer loop runs over the
     * catalogue, so the search stops at the first catalogue entry with a match. A null catalogue
     * or list gives false.
     */
    public static boolean hasBadge(BadgeListBean badgeListBean, List<String> badges) {
        try {
            for (int i = 0; i < badgeListBean.badgeBeans.size(); i++) {
                for (int j = 0; j < badges.size(); j++) {
                    if (badgeListBean.badgeBeans.get(i).name.equals(badges.get(j))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}

/*
 * Folds repeated gift messages from one sender into a single message whose amount is the sum.
 * combineList does this inside a plain list, and the three combineList2Adapter overloads do it
 * against what an adapter already shows. Only gifts of type LEMON or ICE_CREAM, or gifts with a
 * non-empty icon URL, are folded, and other messages pass through unchanged. Both paths change the
 * SCMessageItem objects they receive and rewrite gift.amount as a decimal string, so amounts must
 * parse as long values.
 */
package io.daltador.util;

import android.text.TextUtils;

import go.daltador.type.ChatType;
import go.daltador.type.DonationType;

import io.daltador.activity.live.adapter.StreamIrlActivityFeedAdapter;
import io.daltador.activity.live.floatingWindow.FloatWindowMsgAdapter;
import io.daltador.adapter.ChatMsgAdapter;
import io.daltador.bean.SCMessageItem;

import java.util.ArrayList;
import java.util.List;

public class StreamChatUtil {
    /**
     * Walks from the last item back to the first and builds the result with add(0, ...), so the
     * original order is kept. A foldable gift absorbs each earlier gift that has the same sender
     * display name, gift type and icon URL and a formatGap under 30. Each absorbed gift is marked
     * isRead so it is dropped when the walk reaches it. Example: [A gift 5, B text, A gift 3
     * within the gap] gives [B text, A gift 8].
     */
    public static List<SCMessageItem> combineList(List<SCMessageItem> items) {
        List<SCMessageItem> newItems = new ArrayList<>();
        for (int i = items.size() -1; i >=0; i--) {
            SCMessageItem item = items.get(i);
            String username = "";
            String userIMG = null;
            DonationType giftType = null;
            long time = 0;
            if (item.type.equals(ChatType.GIFT) &&
                    (item.gift.gift == DonationType.LEMON || item.gift.gift == DonationType.ICE_CREAM
                            || !TextUtils.isEmpty(item.gift.giftIconUrl))) {
                username = item.gift.sender.getDisplayname();
                userIMG = item.gift.giftIconUrl;
                giftType = item.gift.gift;
                time = item.gift.createdAt;
                // A foldable gift already marked isRead, whether by this walk or before the call,
                // is left out of the result.
                if (!item.isRead) {
                    if (i == 0) {
                        newItems.add(0, item);
                    } else {
                        // Merge earlier gifts of the same sender and type sent within 30 seconds
                        for (int j = i-1; j>=0; j--) {
                            SCMessageItem gift2 = items.get(j);
                            if (gift2.type.equals(ChatType.GIFT)) {
                                String name2 = gift2.gift.sender.getDisplayname();
                                String img2 = gift2.gift.giftIconUrl;
                                DonationType gift2Type = gift2.gift.gift;
                                if (username.equals(name2) &&giftType == gift2Type) {
                                    if (FormatUtil.formatGap(gift2.gift.createdAt, time) < 30 && TextUtils.equals(userIMG, img2)) {
                                        // time moves back to the earliest absorbed gift, so the
                                        // next earlier gift is measured from it, and a chain of
                                        // gifts each under 30 apart keeps merging.
                                        time = Math.min(time, gift2.gift.createdAt);
                                        items.get(j).isRead = true;
                                        // Long.parseLong throws NumberFormatException on an amount
                                        // that is not a whole number.
                                        item.gift.amount =
                                                (Long.parseLong(item.gift.amount)
                                                        + Long.parseLong(gift2.gift.amount)) + "";
                                    }
                                }
                            }
                        }
                        newItems.add(0, item);
                    }
                }
            } else {
                newItems.add(0, item);
            }
        }
        return newItems;
    }

    /**
     * When the adapter is empty, the batch is added as it is, with no folding inside the batch.
     * Otherwise each foldable gift asks getIndex4Combine for an existing row. On a non-negative
     * index, that row's amount is added to the new item and the row is removed, so the combined
     * gift reappears with the new batch at the end.
     */
    public static void combineList2Adapter(ChatMsgAdapter adapter, List<SCMessageItem> addItems) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            adapter.addData(addItems);
        } else {
            for (SCMessageItem item : addItems) {
                if (item.type == ChatType.GIFT && (item.gift.gift == DonationType.LEMON ||
                        item.gift.gift == DonationType.ICE_CREAM || !TextUtils.isEmpty(item.gift.giftIconUrl))) {
                    int index = adapter.getIndex4Combine(item);
                    if (index >= 0) {
                        item.gift.amount = (Long.parseLong(item.gift.amount) +
                                Long.parseLong(adapter.getItem(index).gift.amount)) + "";
                        adapter.remove(index);
                    }
                }
            }
            adapter.addData(addItems);
        }
    }


    /**
     * Same steps as the chat-adapter overload, except that a message with a null gift is not
     * treated as foldable.
     */
    public static void combineList2Adapter(FloatWindowMsgAdapter adapter, List<SCMessageItem> addItems) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            adapter.addData(addItems);
        } else {
            for (SCMessageItem item : addItems) {
                if (item.type == ChatType.GIFT && item.gift!=null
                        && (item.gift.gift == DonationType.LEMON ||
                        item.gift.gift == DonationType.ICE_CREAM || !TextUtils.isEmpty(item.gift.giftIconUrl))) {
                    int index = adapter.getIndex4Combine(item);
                    if (index >= 0) {
                        item.gift.amount = (Long.parseLong(item.gift.amount) +
                                Long.parseLong(adapter.getItem(index).gift.amount)) + "";
                        adapter.remove(index);
                    }
                }
            }
            adapter.addData(addItems);
        }
    }


    /**
     * Same steps again; null items and items without a gift skip the folding check but still reach
     * addData with the rest of the batch.
     */
    public static void combineList2Adapter(StreamIrlActivityFeedAdapter adapter, List<SCMessageItem> addItems) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            adapter.addData(addItems);
        } else {
            for (SCMessageItem item : addItems) {
                if(item==null || item.gift==null){
                    continue;
                }

                if (item.type == ChatType.GIFT && ((item.gift.gift == DonationType.LEMON || item.gift.gift == DonationType.ICE_CREAM) ||
                        !TextUtils.isEmpty(item.gift.giftIconUrl))) {
                    int index = adapter.getIndex4Combine(item);
                    if (index >= 0) {
                        item.gift.amount = (Long.parseLong(item.gift.amount) +
                                Long.parseLong(adapter.getItem(index).gift.amount)) + "";
                        adapter.remove(index);
                    }
                }
            }
            adapter.addData(addItems);
        }
    }
}

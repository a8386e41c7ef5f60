/*
 * Holds a gift that stays pinned for a limited time, built from a donation record, a chat gift
 * event, or local values. expirationTime is a duration in seconds; the chat-gift and local
 * constructors derive expiresAt from it as an epoch-millisecond deadline.
 */
package io.daltador.bean;

import go.daltador.fragment.ChatGiftFragment;
import go.daltador.fragment.DonationFragment;
import go.daltador.type.DonationType;

/**
 * 粘性礼物
 */
public class StickyGiftBean {
    public UserBean user;
    public DonationType gift;
    public int count;

    public long expiresAt;
    public int expirationTime;

    /**
     * Both expiry values are copied from the donation record as given, not recomputed.
     */
    public StickyGiftBean(DonationFragment fragment) {
        user = new UserBean(fragment.user().fragments().userFragment());
        gift = fragment.type();
        count = fragment.count();

        expiresAt = fragment.expiresAt();
        expirationTime = fragment.expirationTime();
    }

    public StickyGiftBean(ChatGiftFragment fragment) {
        user = new UserBean(fragment.sender().fragments().sCUserFragment());
        gift = DonationType.safeValueOf(fragment.gift());
        count = fragment.recentCount();

        expirationTime = fragment.expireDuration();
        // Seconds times 1000 gives milliseconds; e.g. expireDuration 30 yields currentTimeMillis()
        // + 30000.
        expiresAt = System.currentTimeMillis() + expirationTime * 1000;
    }

    public StickyGiftBean(UserBean user, DonationType gift, int count, int expiredIn) {
        this.user = user;
        this.gift = gift;
        this.count = count;

        expirationTime = expiredIn;
        expiresAt = System.currentTimeMillis() + expirationTime * 1000;
    }
}

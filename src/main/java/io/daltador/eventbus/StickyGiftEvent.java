/*
 * Wraps one StickyGiftBean reference, stored as given by the constructor.
 */
package io.daltador.eventbus;

import io.daltador.bean.StickyGiftBean;

public class StickyGiftEvent {

    public StickyGiftEvent(StickyGiftBean gift) {
        this.gift = gift;
    }

    public StickyGiftBean gift;

}
